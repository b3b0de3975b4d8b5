package com.jetbrains.thinclient.connection

/** Outcome of a thin-client launch. */
enum class LaunchResult {
    OK,
    LAUNCHED_IN_OTHER_PROCESS,
    USER_CANCELED,
    OTHER_CONTROLLER_LAUNCHED,
    HOST_EXIT,
    CONNECTION_DECLINED,
    UNEXPECTED_ERROR,
    CONNECTION_PROBLEM
}
