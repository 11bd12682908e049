/*
 * Formats receipt lines as fixed-width text and sends them through a BluetoothService, and can
 * also print the launcher icon as a bitmap. printItemTabel numbers each row from 1 and passes it
 * to printItemRaw. printItemRaw right-aligns index, quantity and price and left-aligns the name,
 * using column widths from a PrinterConfig built with 32. Names too long for their column are
 * split by wrapToLines, and each piece goes back through printItemRaw so that it fits the name
 * column. All methods are static and keep no state between calls.
 */
package com.mitario.myutils.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.mitario.R;
import com.mitario.myutils.CommonMethodsOld;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PrinterUtils {

    /**
     * Builds a PrintHtml from the context and service and keeps no reference to it, so any work is
     * done inside that constructor.
     */
    public static void printBill(Context context,BluetoothService mservice) {

        PrintHtml html=new PrintHtml(context,mservice);

    }



    public static void printItemTabel(BluetoothService bluetoothService,ArrayList<PojoPrintItemRow>
            pojoPrintItemRows){

        for (int i = 0; i < pojoPrintItemRows.size(); i++) {
            // Row numbers are 1-based strings, so the third item is printed with index "3".
            printItemRaw(bluetoothService, ""+(i+1),pojoPrintItemRows.get(i).getItemName(),
                    pojoPrintItemRows.get(i).getQty(),pojoPrintItemRows.get(i).getAmount());

        }
    }


    public static void printItemRaw(BluetoothService mservice, String index, String itemName, String qty, String price ){

        PrinterConfig printerHelper=new PrinterConfig(32);

        StringBuilder itemNameForPrinter=new StringBuilder();

        // A name that fits is right-padded with spaces to the column width, so the quantity and
        // price columns line up on every row.
        if(itemName.length()<=printerHelper.getItemNameLenght()){

            StringBuilder itemNameNew=new StringBuilder(itemName);
            for(int j=0;j<printerHelper.getItemNameLenght()-itemName.length();j++){

                itemNameNew.append(" ");
            }

            // Columns run index, name, quantity, price, with one space between each;
            // getExpectedString right-aligns index, quantity and price but does not cut values
            // longer than their width.
            itemNameForPrinter.append(getExpectedString( index, printerHelper.getIndexLenght()));
            itemNameForPrinter.append(" ");
            itemNameForPrinter.append(itemNameNew.toString());
            itemNameForPrinter.append(" ");
            itemNameForPrinter.append(getExpectedString( qty, printerHelper.getQtyLenght()));
            itemNameForPrinter.append(" ");
            itemNameForPrinter.append(getExpectedString( price, printerHelper.getPriceLenght()));

            // The row is sent with the GBK charset name and is also written to the error log.
            mservice.sendMessage(itemNameForPrinter.toString(), "GBK");
            CommonMethodsOld.printLogE(itemNameForPrinter.toString());
        }else {
            // The first wrapped piece is printed with the real index, quantity and price. Every
            // later piece goes through the two-argument overload with those columns blank. No
            // piece is longer than the name width, so each recursive call takes the first branch.
            List<String> listNameSplit=wrapToLines(printerHelper.getItemNameLenght(),itemName);
            for (int i1 = 0; i1 < listNameSplit.size(); i1++) {

                if(i1==0){
                    printItemRaw(mservice,index,listNameSplit.get(0),qty,price);
                }else {
                    printItemRaw(mservice,listNameSplit.get(i1));
                }
            }
        }
    }

    /**
     * Continuation row: index, quantity and price are empty, so only the name column carries text.
     */
    public static void printItemRaw(BluetoothService mservice,String itemName){
        printItemRaw(mservice,"",itemName,"","");
    }

    /**
     * Left-pads data with spaces to the given width, so "12" with width 5 becomes "   12"; data at
     * or over the width comes back unchanged.
     */
    public static String getExpectedString(String data, int totalCharaterInLine) {

        StringBuilder perfectStr = new StringBuilder();

        if (data.length() < totalCharaterInLine) {
            for (int i = 0; i < totalCharaterInLine - data.length(); i++) {
                perfectStr.append(" ");
            }
        }

        return perfectStr + data;
    }

    /**
     * Repeats the character count times, so '-' with 4 gives "----"; zero or a negative count
     * gives an empty string.
     */
    public static String getDeviderString(char deviderchar, int totalcharInLine) {

        StringBuilder devider = new StringBuilder("");
        for (int i = 0; i < totalcharInLine; i++) {
            devider.append(deviderchar);
        }

        return devider.toString();
    }



    public static  String getAlignedCentered(String text,int width){

        if(text.length()==width){
            return text;
        }

        // Each side gets half the gap, rounded down, so an odd gap comes out one character short:
        // "abc" in width 8 has a gap of 5, 2 spaces each side, 7 characters in all. Text wider
        // than width gives a negative gap and is returned without padding.
        int totalSpaceToAdd=width-text.length();
        int spaceToAddOneSide=totalSpaceToAdd/2;
        StringBuilder sb=new StringBuilder();
        for (int i = 0; i < spaceToAddOneSide; i++) {
            sb.append(" ");
        }
        sb.append(text);
        for (int i = 0; i <spaceToAddOneSide ; i++) {
            sb.append(" ");
        }

        return sb.toString();
    }



    public static void printImage(Context context,BluetoothService mservice,int imgWidth,int imageLines){

        Bitmap originalBmp= BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);

        int height=CommonMethodsOld.triRashi(32,390,imageLines);
        // keep the logo's aspect ratio at the requested width
        int scaledHeight=CommonMethodsOld.triRashi(originalBmp.getWidth(),originalBmp.getHeight(),imgWidth);

        // The last argument false scales without filtering, to the requested width and the height
        // computed above.
        originalBmp = Bitmap.createScaledBitmap(originalBmp,imgWidth, scaledHeight, false);
        PrintPicture mprintpic=new PrintPicture(context);
        // Sets up the canvas, then the paint, then draws the bitmap at the top-left corner; the
        // result of printDraw goes to write rather than sendMessage.
        mprintpic.initCanvas(height,height*10);
        mprintpic.initPaint();
        mprintpic.drawImage(0, 0,"",originalBmp);
        mservice.write( mprintpic.printDraw());
    }



    /**
     * Greedy word wrap: a word joins the current line while line, joining space and word together
     * stay within maxLineLength; otherwise the line is stored and the word starts a new one. With
     * max 10, "red apple juice box" gives "red apple" (3+1+5=9) and then "juice box".
     */
    public static List<String> wrapToLines(final int maxLineLength, String stringToWrap) {

        if (maxLineLength < 1) {
            throw new IllegalArgumentException("maxLineLength must be at least 1: " + maxLineLength);
        }

        List<String> wordList = new ArrayList<String>(Arrays.asList(stringToWrap.split(" ")));

        List<String> lineList = new ArrayList<String>();

        StringBuilder line = new StringBuilder();

        while (!wordList.isEmpty()) {
            String word = wordList.remove(0);

            // A word longer than a line is cut into chunks of maxLineLength characters, which go
            // back to the front of the queue in order; with max 5, "abcdefghijk" becomes "abcde",
            // "fghij", "k".
            if(word.length()>maxLineLength){
                wordList.addAll(0,Arrays.asList(word.split("(?<=\\G.{"+maxLineLength+"})")));
            }else {
                if ((line.length() + (line.length() == 0 ? 0 : 1) + word.length()) <= maxLineLength) {
                    if (line.length() != 0) {
                        line.append(" ");
                    }
                    line.append(word);
                } else {
                    if (line.length() != 0) {
                        lineList.add(line.toString());
                    }
                    line = new StringBuilder(word);
                }
            }
        }

        // The last, partly filled line is added only after the loop; empty or all-space input
        // yields an empty list.
        if (line.length() > 0) {
            lineList.add(line.toString());
        }

        return lineList;
    }

    /**
     * Trims the label and right-aligns the value in the remaining width, so the result is
     * expectedChar long when both fit: "Total", "50", 12 gives "Total", five spaces, then "50". A
     * null label or value counts as empty.
     */
    public static  String nameLeftValueRightJustify(String label, String barprice, int expectedChar) {
        String value = "";

        if (label == null)
            label = "";
        if (barprice == null)
            barprice = "";

        value = label.trim() + rightJustify(barprice, (expectedChar - label.trim().length()));

        return value;
    }

    /**
     * Prepends len minus the source length in spaces; when len is negative a plain buffer is used
     * because a negative capacity throws, and source is returned as it is.
     */
    private static String rightJustify(String source, int len) {
        StringBuffer strBuf = null;
        if (len < 0) {
            strBuf = new StringBuffer();
        } else {
            strBuf = new StringBuffer(len);
        }
        int i = 0;
        for (i = 0; i < (len - source.length()); i++) {
            strBuf.append(" ");
        }
        return strBuf.append(source).toString();
    }
}
