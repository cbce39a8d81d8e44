/*
 * Pairs an optional wallet with an optional transaction list; @JvmOverloads lets Java callers omit
 * either.
 */
package com.minonex.taximeter.app.data.db.bean

import base.BaseModel

data class WalletRsp @JvmOverloads constructor(val wallet: MemberWallet? = null, var transactions: List<Transactions>? = null) : BaseModel() {

}
