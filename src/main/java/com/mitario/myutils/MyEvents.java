/*
 * Event classes, two carrying default message text about printer connection, one empty as a bare
 * signal.
 */
package com.mitario.myutils;

public class MyEvents {
    public static class UpdatePrinters{}

    public static class PrinterConnected{
        public String message = "printer connected";
    }

    public static class PrinterUnableConnect{
        public String message = "Printer is already connected or Unable to connect";
    }

}
