package com.mitario.myutils

/**
 * A ButtonClick for dialogs with an editable message; the OK button hands the typed text over.
 */
abstract class ButtonMsgClick : ButtonClick {
    abstract fun onClickWithMsg(msg: String?)
}
