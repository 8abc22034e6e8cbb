/*
 * Three game modes, ALL, TEAM and PRACTICE, with no data or behavior attached.
 */
package com.norvovel.palavrasecreta.models;

public enum GameType {
   ALL,
   TEAM,
   PRACTICE;
}
