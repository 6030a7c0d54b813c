package com.garbevik.factor.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * A plain answer that carries only a message.
 */
public class GenericResponse {

    @SerializedName("message")
    private String message;
}
