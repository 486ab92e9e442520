/*
 * Jackson-mapped reply holding a success flag and message; the empty constructor lets Jackson
 * create it.
 */
package com.obdero.cmbusiness.service.model;

import com.fasterxml.jackson.annotation.JsonProperty;

public class ReporterResponse {

    public ReporterResponse(){}
    @JsonProperty("Success")
    public boolean Success;
    @JsonProperty("Message")
    public String Message;

}
