package com.jetbrains.ls.responses;

/** The outcome an account hub response reports. */
public enum ResponseCode {
    OK
}
