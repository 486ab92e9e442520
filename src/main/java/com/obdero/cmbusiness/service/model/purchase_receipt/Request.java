/*
 * Jackson binds this request into public fields: two tokens, a publication number and a nested
 * Google purchase made of package name, product ID and token. Unknown JSON properties are skipped
 * instead of failing the read.
 */
package com.obdero.cmbusiness.service.model.purchase_receipt;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Request
{
    @JsonProperty("RequestValidationToken")
    public String RequestValidationToken;

    @JsonProperty("LoginToken")
    public String LoginToken;

    /**
     * Integer rather than int, so a request that omits PublicationID leaves null here instead of
     * zero.
     */
    @JsonProperty("PublicationID")
    public Integer PublicationID;

    @JsonProperty("GooglePurchase")
    public JSONGoogle GooglePurchase;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class JSONGoogle
    {
        @JsonProperty("PackageName")
        public String PackageName;

        @JsonProperty("ProductID")
        public String ProductID;

        @JsonProperty("Token")
        public String Token;
    }
}
