/*
 * Jackson reads this reply into public fields; IsValid is a Boolean wrapper, so a missing value
 * stays null, and both product dates remain unparsed strings.
 */
package com.obdero.cmbusiness.service.model.purchase_receipt;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Result
{
    @JsonProperty("IsValid")
    public Boolean IsValid;

    @JsonProperty("ProductStartDate")
    public String ProductStartDate;

    @JsonProperty("ProductEndDate")
    public String ProductEndDate;

    @JsonProperty("ResponseValidationToken")
    public String ResponseValidationToken;
}
