/*
 * Holds a wallet balance, starting at zero; the field stays mutable.
 */
package com.minonex.taximeter.app.vo

import base.BaseVo

data class WalletVo(
    var balance: Double = 0.0
): BaseVo()
