package com.jetbrains.codeWithMe.model

import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class HiddenReferencesTest {
  private fun load(name: String) = assertThrows<ExceptionInInitializerError> { Class.forName(name) }.cause!!

  @Test
  fun anEncodedMemberReferenceStopsNamingItsId() {
    val cause = load("com.intellij.ide.u.b.uC")
    assertTrue(cause is IllegalStateException && cause.message!!.contains("-4024542079162450786"), cause.toString())
  }

  @Test
  fun aLicenceCannotBeReadWithoutItsHiddenTable() {
    assertTrue(load("com.quasania.coroutines.internal.License") is StringIndexOutOfBoundsException)
  }
}
