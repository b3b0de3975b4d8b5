package com.jetbrains.codeWithMe.model

/** The answer to a [SshSignRequest]. */
sealed class SignRequestResult

class SuccessSignRequestResult(val signature: ByteArray) : SignRequestResult()

class FailureSignRequestResult : SignRequestResult()
