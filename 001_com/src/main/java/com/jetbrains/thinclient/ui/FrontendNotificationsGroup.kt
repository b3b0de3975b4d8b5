package com.jetbrains.thinclient.ui

object FrontendNotificationsGroup {
  // The ids of the frontend's notifications. No file names one, so the list is empty.
  enum class DisplayId(val value: String)
}
