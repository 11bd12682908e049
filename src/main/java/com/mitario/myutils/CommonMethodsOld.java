/*
 * Small helpers: error logging under one tag, a rule-of-three proportion, a line-length estimate
 * from font size, and raw ESC/POS command byte arrays.
 */
package com.mitario.myutils;

import android.util.Log;

public class CommonMethodsOld{

    public static void printLogE(String msg){
        Log.e("DevUser",msg);
    }


    /**
     * Proportion: x scaled by by over mn, e.g. mn 20, x 1, by 40 gives 2.
     */
    public static float triRashi(float mn,float x,float by){
        return (x*by)/mn;
    }

    /**
     * Integer version truncates, e.g. mn 3, x 10, by 1 gives 3 rather than 3.33.
     */
    public static int triRashi(int mn,int x,int by){
        return x*by/mn;
    }

    /**
     * 32 characters at font size 20, scaling inversely: size 40 gives 32 / 2 = 16.
     */
    public static int maxLengthByFontSize(int fontSize){
        return (int)( 32 /  triRashi(20f,1f,fontSize));
    }

    public  static byte[] setBitImageMode() {
        byte[] bytes_2 = {27, 42};
        byte bytes_3 = 33;
        byte bytes_4 = 124;
        byte bytes_5 = 0;
        byte[] bytes_1 = buildPOSCommand(bytes_2, bytes_3, bytes_4, bytes_5);
        byte[] bytes_start = new byte[]{27, 42, 33, -128, 0};
        return bytes_start;
    }


    public  static byte[] getStart()
    {
        // ESC @, the ESC/POS printer initialize command.
        byte[] bytes_2 = {27, 64};
        return bytes_2;
    }

    public   static byte[] set24()
    {
        // ESC 3 n sets line spacing to n dots, here 24.
        byte[] bytes_2 = {27,51};
        byte bytes_3 = 24;
        return buildPOSCommand(bytes_2,bytes_3);
    }


    /**
     * Concatenates the prefix bytes and the trailing varargs into one new array.
     */
    private static byte[] buildPOSCommand(byte[] paramArray1, byte... paramArray2)
    {
        byte[] arrayOfByte = new byte[paramArray1.length + paramArray2.length];
        System.arraycopy(paramArray1, 0, arrayOfByte, 0, paramArray1.length);
        System.arraycopy(paramArray2, 0, arrayOfByte, paramArray1.length, paramArray2.length);
        return arrayOfByte;
    }

}
