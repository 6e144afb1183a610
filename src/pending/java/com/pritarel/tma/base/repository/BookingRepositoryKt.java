/*
 * Turns an error response into a BaseError. The body text is parsed as JSON with Gson. When there
 * is no body, or parsing yields null, a fallback BaseError is built around the response message.
 */
package com.pritarel.tma.base.repository;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.pritarel.tma.base.models.BaseError;

import http.ErrorBody;

import java.lang.reflect.Type;

import remote.ErrorResponse;

public abstract class BookingRepositoryKt {
    public static final BaseError parseBaseError(ErrorResponse errorResponse) {
        Gson gson = new Gson();
        Type type = new TypeToken<BaseError>() {
        }.getType();
        ErrorBody body = errorResponse.getBody();
        // Gson returns null for null JSON text, which leads to the fallback; malformed text throws
        // JsonSyntaxException, which is not caught here.
        BaseError baseError = (BaseError) gson.fromJson(body != null ? body.string() : null, type);
        if (baseError != null) {
            return baseError;
        }
        return new BaseError(errorResponse.getMessage(), 0, null, null, null, null, null, null, null, null, null, 2046, null);
    }
}
