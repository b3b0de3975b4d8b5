package com.jetbrains.rd.platform.codeWithMe.auth

/** The account sign-in of the client; sign-in is not rebuilt here, so no one is signed in. */
class AuthenticationService private constructor() {
  val authenticationManager: AuthenticationManager = AuthenticationManager()

  companion object {
    val instance: AuthenticationService = AuthenticationService()
  }
}

class AuthenticationManager {
  /** The signed-in account's data; none without sign-in. */
  val data: Any? = null
}
