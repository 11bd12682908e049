package com.mitario.module.home.pojo

/**
 * A tax entry of d_charge/p_charge; the app reads none of its fields.
 */
class OnlineOrderExtraTax
