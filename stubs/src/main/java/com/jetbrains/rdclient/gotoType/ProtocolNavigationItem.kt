// Stands in for the host's navigation item received over the protocol.
package com.jetbrains.rdclient.gotoType

interface ProtocolNavigationItem
