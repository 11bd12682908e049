package com.mitario.myutils

interface ButtonClick {
    fun onClick()
}
