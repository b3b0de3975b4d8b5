package com.jetbrains.ls.requests;

/** A request to the account hub; its parameters are read from its getters. */
public abstract class AbstractRequest {
}
