/*
 * Copies a Stripe customer into a flat JSONObject. The address fields are written only if there is
 * an address, and the phone number may be rewritten to start with the country's calling code. A
 * null customer gives an empty object. A JSONException is logged as a warning, and whatever was
 * already put is returned.
 */
package de.prinonor.powerfolder.util.json;

import com.stripe.model.Customer;

import de.prinonor.powerfolder.PFComponent;
import de.prinonor.powerfolder.server.helpers.CallingCodes;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Converts a Stripe Customer to a JSONObject so it can be added into a
 * JSONArray for displaying
 * 
 */
public class StripeCustomerJSONConverter extends PFComponent implements
    JSONConverter<Customer> {

    @Override
    public JSONObject convert(Customer customer) {
        JSONObject i = new JSONObject();
        try {
            if (customer != null) {
                i.put("id", customer.getId());
                // The metadata entry "accountOID" is copied as is; if the key is missing, put with
                // a null value leaves it out.
                i.put("accountOID", customer.getMetadata().get("accountOID"));
                i.put("email", customer.getEmail());
                i.put("name", customer.getName());
                i.put("phone", customer.getPhone());
                if (customer.getAddress() != null) {
                    i.put("addressLine1", customer.getAddress().getLine1());
                    i.put("addressLine2", customer.getAddress().getLine2());
                    String country = customer.getAddress().getCountry();
                    // The country code is written in lower case; a null country stays null under
                    // lowerCase.
                    i.put("addressCountry", StringUtils.lowerCase(country));
                    i.put("addressPostalCode", customer.getAddress()
                        .getPostalCode());
                    i.put("addressCity", customer.getAddress().getCity());
                    // The phone is rewritten only if the phone, the country and the calling code
                    // for that country are all non-blank and the trimmed phone does not already
                    // start with that code.
                    if (StringUtils.isNotBlank(customer.getPhone())
                        && StringUtils.isNotBlank(country)
                        && StringUtils.isNotBlank(CallingCodes
                            .getCallingCode(country))
                        && !customer.getPhone().trim()
                            .startsWith(CallingCodes.getCallingCode(country)))
                    {
                        // Probably without prefix, make prefix

                        String phone = CallingCodes.getCallingCode(country) + " ";
                        // One leading zero is dropped before the code is prepended, so with
                        // calling code X the phone "0123 456" becomes "X 123 456"; this overwrites
                        // the "phone" value put earlier.
                        if (customer.getPhone().startsWith("0")) {
                            phone += customer.getPhone().substring(1);
                        } else {
                            phone += customer.getPhone();
                        }
                        i.put("phone", phone);
                    }
                }
                i.put("currency", customer.getCurrency());
                // "vatId" is written only when exactly one tax id exists; with none or several,
                // the key is left out.
                if (null != customer.getTaxIds() && customer
                    .getTaxIds().getData().size() == 1)
                {
                    i.put("vatId", customer
                        .getTaxIds().getData().get(0).getValue());
                }
            }
        } catch (JSONException e) {
            logWarning("Error While Building JSONObject for Customer"
                + customer, e);
        }
        return i;
    }

}
