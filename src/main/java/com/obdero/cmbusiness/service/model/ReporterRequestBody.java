package com.obdero.cmbusiness.service.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

/**
 * Unknown JSON properties are ignored rather than raising an error.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReporterRequestBody {

    @JsonProperty("Token")
    private String Token;
    @JsonProperty("PhotosBase64")
    private ArrayList<String> PhotosBase64;
    @JsonProperty("VideoBase64")
    private String VideoBase64;
    @JsonProperty("Name")
    private String Name;
    @JsonProperty("City")
    private String City;
    @JsonProperty("Description")
    private String Description;
    @JsonProperty("Email")
    private String Email;

    /**
     * email must not be null, since it is trimmed here. Every other argument is stored exactly as
     * given.
     */
    public ReporterRequestBody(String token, ArrayList<String> photos, String VideoBase64, String name, String city, String email, String desc) {
        Token = token;
        PhotosBase64 = photos;
        this.VideoBase64 = VideoBase64;
        Name = name;
        City = city;
        Description = desc;
        Email = email.trim();
    }

    /**
     * Will check if the number of items from the sent content corresponds to the number received
     * @param itemsSelected - items uploaded
     * @return true only if the number of sent items equals the number of uploaded items
     */
    public boolean isValid(List<String> itemsSelected) {
        return checkSize() == itemsSelected.size();
    }

    /**
     * Counts every photo plus one for a non-empty video, e.g. 3 photos and a video give 4.
     * PhotosBase64 and VideoBase64 must both be non-null.
     */
    public int checkSize(){
        int size = PhotosBase64.size();
        if(!VideoBase64.isEmpty()){
            size += 1;
        }
        return size;
    }
}
