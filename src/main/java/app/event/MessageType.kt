package app.event

/**
 * Enumerates event kinds by integer code; TOKEN_INVALID uses 102, while the others run from 1 to
 * 5.
 */
enum class MessageType(val code: Int) {
    /**
     * 更新行程记录
     */
    UPDATE_RECORD(1),

    /**
     * 更新计价参数配置
     */
    UPDATE_MODE_ARGS(2),

    /**
     * 支付回调
     */
    PAY_RESULT(3),

    /**
     *更新会员过期时间
     */
    UPDATE_MEMBER_TIME(4),

    /**
     *更新二维码
     */
    UPDATE_QR_CODE(5),
    /**
     * TOKEN失效
     */
    TOKEN_INVALID(102);
}
