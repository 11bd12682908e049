// Stands in for TicketBuilder of com.leerybit:escpos (not served by any registry): lays text out in
// lines of the printer's width; for a Sunmi (ESC/POS) printer it adds the init, code page and bold commands.
package com.leerybit.escpos

class TicketBuilder(private val printer: PosPrinter) {
    enum class TextAlignment { LEFT, CENTER, RIGHT }

    private val body = StringBuilder()
    private var sunmi = false
    private var cyrillic = false

    fun isSunmi(sunmi: Boolean) = apply { this.sunmi = sunmi }

    fun isCyrillic(cyrillic: Boolean) = apply { this.cyrillic = cyrillic }

    fun header(text: String) = apply {
        if (sunmi) body.append(BOLD_ON)
        text(text, TextAlignment.CENTER)
        if (sunmi) body.append(BOLD_OFF)
    }

    /** Wraps at word boundaries to the line width and pads each line to the alignment. */
    fun text(text: String, alignment: TextAlignment = TextAlignment.LEFT) = apply {
        val width = printer.getCharsOnLine()
        text.split("\n").forEach { paragraph ->
            var line = ""
            val lines = ArrayList<String>()
            if (paragraph.length <= width) line = paragraph else paragraph.split(" ").forEach { word ->
                var w = word
                while (w.length > width) {
                    if (line.isNotEmpty()) lines.add(line).also { line = "" }
                    lines.add(w.substring(0, width))
                    w = w.substring(width)
                }
                line = when {
                    line.isEmpty() -> w
                    line.length + 1 + w.length <= width -> "$line $w"
                    else -> { lines.add(line); w }
                }
            }
            lines.add(line)
            lines.forEach { l ->
                val pad = width - l.length
                body.append(
                    when (alignment) {
                        TextAlignment.LEFT -> l
                        TextAlignment.CENTER -> " ".repeat(pad / 2) + l
                        TextAlignment.RIGHT -> " ".repeat(pad) + l
                    }
                ).append('\n')
            }
        }
    }

    fun dividerDouble() = apply { body.append("=".repeat(printer.getCharsOnLine())).append('\n') }

    fun feedLine(lines: Int = 1) = apply { repeat(lines) { body.append('\n') } }

    fun build(): Ticket {
        val start = if (sunmi) INIT + (if (cyrillic) CODE_PAGE_CP866 else "") else ""
        return Ticket(start + body)
    }

    private companion object {
        const val INIT = "\u001B@"
        const val CODE_PAGE_CP866 = "\u001Bt\u0011"
        const val BOLD_ON = "\u001BE\u0001"
        const val BOLD_OFF = "\u001BE\u0000"
    }
}
