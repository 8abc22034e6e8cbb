/*
 * Two languages, each holding a fixed tag such as pt-BR that getCode returns.
 */
package com.norvovel.palavrasecreta.models;

public enum LanguagesEnum {
   PORTUGUESE("pt-BR"),
   ENGLISH("en-US");

   private final String code;

   LanguagesEnum(String code) {
      this.code = code;
   }

   public final String getCode() {
      return this.code;
   }
}
