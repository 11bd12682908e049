// Stands in for Ticket of com.leerybit:escpos (not served by any registry): the built ticket text.
package com.leerybit.escpos

class Ticket(val ticketPreview: String)
