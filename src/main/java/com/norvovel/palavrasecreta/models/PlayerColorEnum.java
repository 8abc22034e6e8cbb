/*
 * Fourteen player colors, each resolving to a normal and a dark color resource through the
 * caller's Context. getColor and getDarkColor each pick the resource for the constant with a
 * switch and return the color int from ContextCompat. getColorHex formats the normal color as a
 * hex string.
 */
package com.norvovel.palavrasecreta.models;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import com.norvovel.palavrasecreta.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

@Keep
public enum PlayerColorEnum {
   COLOR1,
   COLOR2,
   COLOR3,
   COLOR4,
   COLOR5,
   COLOR6,
   COLOR7,
   COLOR8,
   COLOR9,
   COLOR10,
   COLOR11,
   COLOR12,
   COLOR13,
   COLOR14;

   /**
    * Formats getColor in hex and drops a leading ff alpha. Example: 0xFF336699 prints as ff336699
    * and is returned as 336699, while 0x80336699 keeps all eight digits. toHexString drops leading
    * zeros, so a color with alpha 0 comes back with fewer than eight digits.
    */
   public final String getColorHex(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String hex = Integer.toHexString(this.getColor(context));
      Intrinsics.checkNotNullExpressionValue(hex, "toHexString(getColor(context))");
      // Only the text prefix is checked, so a zero-alpha color whose digits start with ff is also
      // cut: 0x00FF0000 prints as ff0000 and comes back as 0000.
      if (hex.startsWith("ff")) {
         hex = hex.substring("ff".length());
         Intrinsics.checkNotNullExpressionValue(hex, "this as java.lang.String).substring(startIndex)");
      }

      return hex;
   }

   /**
    * Each constant maps to player_colorN, resolved through ContextCompat for the given context. A
    * new constant needs a case here and in getDarkColor, or NoWhenBranchMatchedException is thrown.
    */
   public final int getColor(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      int color;
      switch(this) {
         case COLOR1:
            color = R.color.player_color1;
            break;
         case COLOR2:
            color = R.color.player_color2;
            break;
         case COLOR3:
            color = R.color.player_color3;
            break;
         case COLOR4:
            color = R.color.player_color4;
            break;
         case COLOR5:
            color = R.color.player_color5;
            break;
         case COLOR6:
            color = R.color.player_color6;
            break;
         case COLOR7:
            color = R.color.player_color7;
            break;
         case COLOR8:
            color = R.color.player_color8;
            break;
         case COLOR9:
            color = R.color.player_color9;
            break;
         case COLOR10:
            color = R.color.player_color10;
            break;
         case COLOR11:
            color = R.color.player_color11;
            break;
         case COLOR12:
            color = R.color.player_color12;
            break;
         case COLOR13:
            color = R.color.player_color13;
            break;
         case COLOR14:
            color = R.color.player_color14;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // ContextCompat resolves the resource for the context's theme and configuration and returns
      // the packed ARGB int that getColorHex formats.
      return ContextCompat.getColor(context, color);
   }

   /**
    * Same mapping as getColor, but with the _dark resource of each constant; for example, COLOR3
    * gives player_color3_dark.
    */
   public final int getDarkColor(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      int color;
      switch(this) {
         case COLOR1:
            color = R.color.player_color1_dark;
            break;
         case COLOR2:
            color = R.color.player_color2_dark;
            break;
         case COLOR3:
            color = R.color.player_color3_dark;
            break;
         case COLOR4:
            color = R.color.player_color4_dark;
            break;
         case COLOR5:
            color = R.color.player_color5_dark;
            break;
         case COLOR6:
            color = R.color.player_color6_dark;
            break;
         case COLOR7:
            color = R.color.player_color7_dark;
            break;
         case COLOR8:
            color = R.color.player_color8_dark;
            break;
         case COLOR9:
            color = R.color.player_color9_dark;
            break;
         case COLOR10:
            color = R.color.player_color10_dark;
            break;
         case COLOR11:
            color = R.color.player_color11_dark;
            break;
         case COLOR12:
            color = R.color.player_color12_dark;
            break;
         case COLOR13:
            color = R.color.player_color13_dark;
            break;
         case COLOR14:
            color = R.color.player_color14_dark;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return ContextCompat.getColor(context, color);
   }
}
