/*
 * The contract that each concrete reply type fulfils: a success flag, a code, a message and a
 * typed payload.
 */
package com.minebex.taximeter.comon.network;

/**
 * The server's reply envelope, as the request helpers read it.
 */
public abstract class BaseResponse<T> {

    public abstract boolean isSuccess();

    public abstract int getResponseCode();

    public abstract String getResponseMsg();

    public abstract T getResponseData();
}
