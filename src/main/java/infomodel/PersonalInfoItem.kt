/*
 * One row of the personal info list; PersonalInfoAdapter shows each field in the text view of the
 * same name.
 */
package infomodel

data class PersonalInfoItem(
    val userId: String,
    val copyright: String,
    val thirdPartySdk: String,
    val registered: String,
    val registeredTime: String,
    val nickname: String
)
