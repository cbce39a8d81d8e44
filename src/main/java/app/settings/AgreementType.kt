/*
 * Maps each legal document to a server path and the Chinese title shown for it.
 */
package app.settings

enum class AgreementType(val path: String, val title: String) {
    MEMBER_AGREEMENT("/taximeter/member_agreement", "会员服务协议"),
    USER_LEGAL_STATEMENT("/taximeter/legal_statement", "法律声明"),
    USER_PRIVACY_POLICY("/taximeter/user_privacy_policy", "隐私政策"),
    USER_SERVICES_AGREEMENT("/taximeter/user_services_agreement", "用户协议");
}
