package com.melsatix.common.bean

/**
 * The position code decides which kind of preset data this registration entry carries, per the
 * listed codes.
 */
data class RegisterV2(
    val info: Info,
    val config: Config,
    //位置类型 1:预置邮箱  2:预置手机号 3:曾用名 省份证信息 4:住址信息 5:预置简历信息个人 6:预置简历信息家庭  7:预置简历信息学历  8:预置简历信息工作  11:银行信息  12:行程信息  14:银行卡  15:问卷日期
    val position: Int
)
