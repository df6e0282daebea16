/*
 * Holds the postal and contact data of an invoice receiver as plain fields with getters and
 * setters. Some getters derive display values instead of returning a field. The first and last
 * name are split out of name 1, the company is name 2, and the street lines and the zip and city
 * are joined into ready-to-print text. Nothing is validated or normalized on set; trimming happens
 * only in the derived getters.
 */
package de.prinonor.powerfolder.pro.register.domain;

import java.io.Serializable;

/**
 * The postal and contact address of an invoice receiver.
 */
public class Address implements Serializable {
    private static final long serialVersionUID = 100L;
    private String name1;
    private String name2;
    private String street1;
    private String street2;
    private String street3;
    private String zip;
    private String city;
    private String state;
    private String country;
    private String countryCode;
    private String phone;
    private String email;

    public String getName1() {
        return name1;
    }

    public void setName1(String name1) {
        this.name1 = name1;
    }

    public String getName2() {
        return name2;
    }

    public void setName2(String name2) {
        this.name2 = name2;
    }

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public String getStreet3() {
        return street3;
    }

    /**
     * The non-blank street lines, one per line.
     */
    public String getStreetAll() {
        // Starts empty and never returns null: if all three lines are null or blank, the result is
        // "".
        String all = "";
        for (String street : new String[]{street1, street2, street3}) {
            if (street != null && !street.isBlank()) {
                // Each kept line is trimmed and joined with a newline. For example, street1 " Main
                // St 1 ", street2 null and street3 "Apt 4" give "Main St 1\nApt 4".
                all = all.isEmpty() ? street.trim() : all + "\n" + street.trim();
            }
        }
        return all;
    }

    /**
     * Name 1 holds the person, "first last"; the first word is the first name.
     */
    public String getFirstName() {
        if (name1 == null || name1.isBlank()) {
            return null;
        }
        // Takes the trimmed text up to the first space. "Anna Maria Schmidt" gives "Anna", and a
        // single word such as "Anna" is returned whole.
        String name = name1.trim();
        int i = name.indexOf(' ');
        return i < 0 ? name : name.substring(0, i);
    }

    /**
     * The words of name 1 after the first name, or null if there are none.
     */
    public String getLastName() {
        // Only a null name 1 is caught here. A blank name 1 trims to "", which has no space, so it
        // also ends up as null below.
        if (name1 == null) {
            return null;
        }
        String name = name1.trim();
        int i = name.indexOf(' ');
        // Everything after the first space is trimmed, so "Anna Maria Schmidt" gives "Maria
        // Schmidt" and "Anna  Schmidt" gives "Schmidt".
        return i < 0 ? null : name.substring(i + 1).trim();
    }

    /**
     * Name 2 holds the company.
     */
    public String getCompanyName() {
        return name2;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Zip code and city on one line, e.g. "10115 Berlin". A missing part is left out.
     */
    public String getCityAndZip() {
        // The zip is only null-checked, but a blank zip trims to "" and so counts as missing. Zip
        // "10115" with a null city gives "10115"; the result is never null.
        String cityAndZip = zip == null ? "" : zip.trim();
        if (city != null && !city.isBlank()) {
            cityAndZip = cityAndZip.isEmpty() ? city.trim() : cityAndZip + " " + city.trim();
        }
        return cityAndZip;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public String toString() {
        // Shows the derived zip-and-city line instead of the raw fields; streets, state, country
        // code and phone are left out.
        return "Address{" +
                "name1='" + name1 + '\'' +
                ", name2='" + name2 + '\'' +
                ", cityAndZip='" + getCityAndZip() + '\'' +
                ", country='" + country + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}
