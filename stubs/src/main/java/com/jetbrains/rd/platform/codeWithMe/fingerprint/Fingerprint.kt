// Stands in for the host's session fingerprint.
package com.jetbrains.rd.platform.codeWithMe.fingerprint

class Fingerprint(val fingerprint: String)
