/*
 * Gson maps the full user record: identity and contact strings, a structured AddressData, the
 * current login session, invoicing details, per-publication profiles and a list of subscriptions,
 * each nested object or list deserialized recursively through its own @SerializedName fields.
 * Several keys are typed Object, which lets Gson accept any JSON shape there but leaves the type
 * check to the caller. Every field is a reference type, so a key missing from the JSON leaves
 * null. Getters hand back the stored nested objects and lists themselves, so editing them changes
 * this record.
 */
package com.obdero.cmbusiness.service.model.user_configuration;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@SuppressWarnings("unused")
public class UserInfo {

    /**
     * Address is an untyped Object next to the typed AddressData; Gson fills it with a String,
     * Double, Boolean, map or list depending on the JSON, and neither field is derived from the
     * other.
     */
    @SerializedName("Address")
    private Object mAddress;
    @SerializedName("AddressData")
    private AddressData mAddressData;
    /**
     * The three Authorize fields are Object, not Boolean: a JSON true arrives as Boolean, but a
     * string or number arrives as String or Double, so test with instanceof before casting.
     */
    @SerializedName("AuthorizeObderoCommunications")
    private Object mAuthorizeObderoCommunications;
    @SerializedName("AuthorizeObderoPartnersCommunications")
    private Object mAuthorizeObderoPartnersCommunications;
    @SerializedName("AuthorizePublicityAndOffers")
    private Object mAuthorizePublicityAndOffers;
    /**
     * The two avatar fields for the current publication are Object, unlike the String avatars in
     * PublicationPersonalized, so callers cannot assume a String here.
     */
    @SerializedName("AvatarBigInCurrentPublication")
    private Object mAvatarBigInCurrentPublication;
    @SerializedName("AvatarSmallInCurrentPublication")
    private Object mAvatarSmallInCurrentPublication;
    /**
     * BirthDate and RegistrationDate are unparsed strings; any date arithmetic needs parsing
     * first.
     */
    @SerializedName("BirthDate")
    private String mBirthDate;
    /**
     * City, Country and ZipCode are Object while CountryID is a Long, so only the ID has a fixed
     * numeric type.
     */
    @SerializedName("City")
    private Object mCity;
    @SerializedName("Country")
    private Object mCountry;
    @SerializedName("CountryID")
    private Long mCountryID;
    /**
     * Holds a CurrentLoginInformation instance; JSON that omits the key leaves null here, so check
     * before reading its token.
     */
    @SerializedName("CurrentLoginInformation")
    private CurrentLoginInformation mCurrentLoginInformation;
    /**
     * CurrentPublicationID is a Long; comparing it with a PublicationPersonalized PublicationID
     * should use equals, since == on Long compares references outside the small cached range.
     */
    @SerializedName("CurrentPublicationID")
    private Long mCurrentPublicationID;
    @SerializedName("Email")
    private String mEmail;
    @SerializedName("FootballClub")
    private String mFootballClub;
    /**
     * FootballClubID is Object while FootballClub is a String, so a numeric ID arrives as a
     * Double, for example 12 becomes 12.0, and needs converting before use as a whole number.
     */
    @SerializedName("FootballClubID")
    private Object mFootballClubID;
    @SerializedName("Gender")
    private String mGender;
    @SerializedName("InvoicingInformation")
    private InvoicingInformation mInvoicingInformation;
    @SerializedName("Name")
    private String mName;
    @SerializedName("NickNameInCurrentPublication")
    private String mNickNameInCurrentPublication;
    /**
     * Password is Object, so whatever the JSON holds is kept as is; null here means the key was
     * absent or null.
     */
    @SerializedName("Password")
    private Object mPassword;
    @SerializedName("PhoneNumber")
    private String mPhoneNumber;
    /**
     * Holds one entry per publication; finding the entry for the current publication means
     * scanning it for a matching PublicationID.
     */
    @SerializedName("PublicationPersonalized")
    private List<PublicationPersonalized> mPublicationPersonalized;
    @SerializedName("RegistrationDate")
    private String mRegistrationDate;
    @SerializedName("Surname")
    private String mSurname;
    @SerializedName("UserID")
    private Long mUserID;
    /**
     * A list of UserSubscription objects built by Gson; null, not empty, when the key is missing,
     * so loops must guard against null.
     */
    @SerializedName("UserSubscriptions")
    private List<UserSubscription> mUserSubscriptions;
    @SerializedName("ZipCode")
    private Object mZipCode;

    public Object getAddress() {
        return mAddress;
    }

    public void setAddress(Object mAddress) {
        this.mAddress = mAddress;
    }

    public AddressData getAddressData() {
        return mAddressData;
    }

    public void setAddressData(AddressData mAddressData) {
        this.mAddressData = mAddressData;
    }

    public Object getAuthorizeObderoCommunications() {
        return mAuthorizeObderoCommunications;
    }

    public void setAuthorizeObderoCommunications(Object mAuthorizeObderoCommunications) {
        this.mAuthorizeObderoCommunications = mAuthorizeObderoCommunications;
    }

    public Object getAuthorizeObderoPartnersCommunications() {
        return mAuthorizeObderoPartnersCommunications;
    }

    public void setAuthorizeObderoPartnersCommunications(Object mAuthorizeObderoPartnersCommunications) {
        this.mAuthorizeObderoPartnersCommunications = mAuthorizeObderoPartnersCommunications;
    }

    public Object getAuthorizePublicityAndOffers() {
        return mAuthorizePublicityAndOffers;
    }

    public void setAuthorizePublicityAndOffers(Object mAuthorizePublicityAndOffers) {
        this.mAuthorizePublicityAndOffers = mAuthorizePublicityAndOffers;
    }

    public Object getAvatarBigInCurrentPublication() {
        return mAvatarBigInCurrentPublication;
    }

    public void setAvatarBigInCurrentPublication(Object mAvatarBigInCurrentPublication) {
        this.mAvatarBigInCurrentPublication = mAvatarBigInCurrentPublication;
    }

    public Object getAvatarSmallInCurrentPublication() {
        return mAvatarSmallInCurrentPublication;
    }

    public void setAvatarSmallInCurrentPublication(Object mAvatarSmallInCurrentPublication) {
        this.mAvatarSmallInCurrentPublication = mAvatarSmallInCurrentPublication;
    }

    public String getBirthDate() {
        return mBirthDate;
    }

    public void setBirthDate(String mBirthDate) {
        this.mBirthDate = mBirthDate;
    }

    public Object getCity() {
        return mCity;
    }

    public void setCity(Object mCity) {
        this.mCity = mCity;
    }

    public Object getCountry() {
        return mCountry;
    }

    public void setCountry(Object mCountry) {
        this.mCountry = mCountry;
    }

    public Long getCountryID() {
        return mCountryID;
    }

    public void setCountryID(Long mCountryID) {
        this.mCountryID = mCountryID;
    }

    public CurrentLoginInformation getCurrentLoginInformation() {
        return mCurrentLoginInformation;
    }

    public void setCurrentLoginInformation(CurrentLoginInformation mCurrentLoginInformation) {
        this.mCurrentLoginInformation = mCurrentLoginInformation;
    }

    public Long getCurrentPublicationID() {
        return mCurrentPublicationID;
    }

    public void setCurrentPublicationID(Long mCurrentPublicationID) {
        this.mCurrentPublicationID = mCurrentPublicationID;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getFootballClub() {
        return mFootballClub;
    }

    public void setFootballClub(String mFootballClub) {
        this.mFootballClub = mFootballClub;
    }

    public Object getFootballClubID() {
        return mFootballClubID;
    }

    public void setFootballClubID(Object mFootballClubID) {
        this.mFootballClubID = mFootballClubID;
    }

    public String getGender() {
        return mGender;
    }

    public void setGender(String mGender) {
        this.mGender = mGender;
    }

    public InvoicingInformation getInvoicingInformation() {
        return mInvoicingInformation;
    }

    public void setInvoicingInformation(InvoicingInformation mInvoicingInformation) {
        this.mInvoicingInformation = mInvoicingInformation;
    }

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    public String getNickNameInCurrentPublication() {
        return mNickNameInCurrentPublication;
    }

    public void setNickNameInCurrentPublication(String mNickNameInCurrentPublication) {
        this.mNickNameInCurrentPublication = mNickNameInCurrentPublication;
    }

    public Object getPassword() {
        return mPassword;
    }

    public void setPassword(Object mPassword) {
        this.mPassword = mPassword;
    }

    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    public void setPhoneNumber(String mPhoneNumber) {
        this.mPhoneNumber = mPhoneNumber;
    }

    /**
     * Returns the stored list, not a copy, so adding or removing entries changes this record.
     */
    public List<PublicationPersonalized> getPublicationPersonalized() {
        return mPublicationPersonalized;
    }

    public void setPublicationPersonalized(List<PublicationPersonalized> mPublicationPersonalized) {
        this.mPublicationPersonalized = mPublicationPersonalized;
    }

    public String getRegistrationDate() {
        return mRegistrationDate;
    }

    public void setRegistrationDate(String mRegistrationDate) {
        this.mRegistrationDate = mRegistrationDate;
    }

    public String getSurname() {
        return mSurname;
    }

    public void setSurname(String mSurname) {
        this.mSurname = mSurname;
    }

    public Long getUserID() {
        return mUserID;
    }

    public void setUserID(Long mUserID) {
        this.mUserID = mUserID;
    }

    public List<UserSubscription> getUserSubscriptions() {
        return mUserSubscriptions;
    }

    /**
     * Stores the given list reference as is, so later changes by the caller show through this
     * record.
     */
    public void setUserSubscriptions(List<UserSubscription> mUserSubscriptions) {
        this.mUserSubscriptions = mUserSubscriptions;
    }

    public Object getZipCode() {
        return mZipCode;
    }

    public void setZipCode(Object mZipCode) {
        this.mZipCode = mZipCode;
    }

}
