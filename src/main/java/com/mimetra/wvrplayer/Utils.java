/*
 * Device and resource helpers. getBytes turns an integer-array resource into bytes. The two static
 * checks compare Build.MODEL against fixed lists of model strings.
 */
package com.mimetra.wvrplayer;

import android.content.Context;
import android.os.Build;

import java.util.Arrays;

public class Utils {
    /**
     * Each int is narrowed to its low 8 bits, so values above 127 wrap: 200 becomes -56 and 256
     * becomes 0.
     */
    public byte[] getBytes(Context context, int id) {
        int[] intArray = context.getResources().getIntArray(id);
        byte[] buffer = new byte[intArray.length];
        for (int i = 0; i < intArray.length; i++) {
            buffer[i] = (byte) intArray[i];
        }
        return buffer;
    }

    /**
     * Returns true if the device model is a Galaxy S5 variant
     */
    public static boolean isGalaxyS5() {
        // Build.MODEL is the device's model string, matched here against the listed S5 variants.
        final String model_name = Build.MODEL;

        final String[] s5_models = {
                "SAMSUNG-SM-G800A", "SAMSUNG-SM-G870A", "SAMSUNG-SM-G900A",
                "SAMSUNG-SM-G900AZ", "SM-G800F", "SM-G800H", "SM-G800HQ",
                "SM-G800M", "SM-G800R4", "SM-G800X", "SM-G800Y",
                "SM-G860P", "SM-G870A", "SM-G870D", "SM-G870F",
                "SM-G870W", "SM-G900A", "SM-G900A_NA_ATT",
                "SM-G900AZ", "SM-G900D", "SM-G900D_JPN_DCM",
                "SM-G900F", "SM-G900F_EUR_XX", "SM-G900FD",
                "SM-G900FG", "SM-G900FQ", "SM-G900H",
                "SM-G900H_EUR_XX", "SM-G900I", "SM-G900I_SEA_XSA",
                "SM-G900J", "SM-G900J_JPN_KDI", "SM-G900K",
                "SM-G900K_KOR_KTC", "SM-G900L", "SM-G900L_KOR_LGC",
                "SM-G900M", "SM-G900M_LA_VF", "SM-G900MD",
                "SM-G900P", "SM-G900P_NA_SPR", "SM-G900R",
                "SM-G900R4", "SM-G900R4_NA_USC", "SM-G900R6",
                "SM-G900R7", "SM-G900S", "SM-G900S_KOR_SKC", "SM-G900T",
                "SM-G900T_NA_TMB", "SM-G900T1",
                "SM-G900V", "SM-G900V_NA_VZW", "SM-G900W8",
                "SM-G900W8_NA_BMC", "SM-G900X",
                "SM-G9006V", "SM-G9006V_CHN_CHN", "SM-G9006W",
                "SM-G9008V", "SM-G9008V_CHN_ZM", "SM-G9008W",
                "SM-G9009D", "SM-G9009D_CHN_CTC", "SM-G9009W",
                "SM-G901F",
                "SM-G906K", "SM-G906L", "SM-G906S",
                "SM-860P", "SM-9008V", "SM-9008W",
                "SC-04F", "SCL23"};

        // Matches the whole string exactly and case-sensitively, so a variant string not in the
        // list returns false.
        return Arrays.asList(s5_models).contains(model_name);
    }

    /**
     * Returns true for every model except SM-G906S, including models that are not in the
     * isGalaxyS5 list; this method performs no S5 check of its own.
     */
    public static boolean isGalaxyS5_NeedsCardboardViewFix() {
        final String model_name = Build.MODEL;

        final String[] excluded_s5_models = {
                "SM-G906S",
        };

        // The excluded list has one entry, so the result is false only when Build.MODEL is exactly
        // "SM-G906S".
        return !Arrays.asList(excluded_s5_models).contains(model_name);
    }

}
