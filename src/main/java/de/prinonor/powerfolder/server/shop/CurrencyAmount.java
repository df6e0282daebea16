/*
 * Holds an amount of money in one currency, with factories for euro and dollar values and
 * arithmetic whose result keeps the currency of the left operand. Adding, subtracting or comparing
 * amounts in different currencies first calls convert, which fetches a rate over HTTP through
 * JSONURL and returns a new amount rounded to two decimals. Equality and hashing ignore the
 * BigDecimal scale, so 1.0 EUR and 1.00 EUR are equal and hash alike.
 */
package de.prinonor.powerfolder.server.shop;

import de.prinonor.powerfolder.server.util.JSONURL;
import de.prinonor.powerfolder.util.Reject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;

/**
 * A monetary amount.
 */
public class CurrencyAmount implements Comparable<CurrencyAmount> {

    /**
     * Kept at the scale it was given; only toString and convert round it.
     */
    private final BigDecimal amount;
    private final Currency currency;

    /**
     * Both arguments are checked by Reject before anything is stored.
     */
    public CurrencyAmount(BigDecimal amount, Currency currency) {
        Reject.ifNull(amount, "amount");
        Reject.ifNull(currency, "currency");
        this.amount = amount;
        this.currency = currency;
    }

    /**
     * The amount string is parsed by BigDecimal and the code by Currency.getInstance, so malformed
     * text or an unknown code fails here.
     */
    public CurrencyAmount(String amount, String currencyCode) {
        this(new BigDecimal(amount), Currency.getInstance(currencyCode));
    }

    public CurrencyAmount(BigDecimal amount, String currencyCode) {
        this(amount, Currency.getInstance(currencyCode));
    }

    public static CurrencyAmount eur(String eurAmount) {
        return eur(new BigDecimal(eurAmount));
    }

    public static CurrencyAmount eur(BigDecimal eurAmount) {
        return new CurrencyAmount(eurAmount, Currency.getInstance("EUR"));
    }

    public static CurrencyAmount usd(String usdAmount) {
        return usd(new BigDecimal(usdAmount));
    }

    public static CurrencyAmount usd(BigDecimal usdAmount) {
        return new CurrencyAmount(usdAmount, Currency.getInstance("USD"));
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }

    /**
     * Returns the ISO code, e.g. "EUR", which convert uses to build its quote request.
     */
    public String getCurrenceCode() {
        return currency.getCurrencyCode();
    }

    /**
     * Zero counts as not positive, at any scale.
     */
    public boolean isPositive() {
        return amount.compareTo(BigDecimal.ZERO) > 0;
    }
    
    /**
     * s is converted into this amount's currency first, so the result is always in this currency,
     * e.g. 10 EUR minus an amount in USD gives EUR.
     */
    public CurrencyAmount substract(CurrencyAmount s) {
        if (!s.currency.equals(currency)) {
            s = s.convert(currency.getCurrencyCode());
        }
        return new CurrencyAmount(amount.subtract(s.amount), currency);
    }

    /**
     * Same conversion rule as substract: the result takes this amount's currency.
     */
    public CurrencyAmount add(CurrencyAmount s) {
        if (!s.currency.equals(currency)) {
            s = s.convert(currency.getCurrencyCode());
        }
        return new CurrencyAmount(amount.add(s.amount), currency);
    }

    /**
     * Converts a BigDecimal amount.
     */
    public static BigDecimal convert(BigDecimal amount, String fromCode,
        String toCode)
    {
        // Wraps the amount in a temporary CurrencyAmount so the instance conversion and its
        // rounding apply.
        return new CurrencyAmount(amount, fromCode).convert(toCode).getAmount();
    }

    /**
     * Shortcut for convert()
     */
    public CurrencyAmount c(String toCurrencyCode) {
        return convert(toCurrencyCode);
    }

    /**
     * Converts a FROM CurrencyAmount to a CurrencyAmount in the toCurrency.
     * 
     * @param toCurrencyCode
     * @return the currency amount for TO currency. if toCurrencyCode is null or
     *         if it is equal to the FROM currency. Then this is returned
     */
    public CurrencyAmount convert(String toCurrencyCode) {
        // No network call happens when no target is given or when the target equals this currency.
        if (toCurrencyCode == null) {
            return this;
        }

        // The match ignores case, so "eur" on a EUR amount returns this unchanged.
        if (toCurrencyCode.equalsIgnoreCase(currency.getCurrencyCode())) {
            return this;
        }

        // The two codes are joined into one symbol, e.g. EUR to USD gives "EURUSD=X", and the
        // response is read as a single rate.
        String url;
        url = "http://finance.yahoo.com/d/quotes.csv?&f=l1&s=";
        url += currency.getCurrencyCode();
        url += toCurrencyCode;
        url += "=X";
        JSONURL jurl = new JSONURL(url);
        double convertedAmount = 0;
        try {
            String content = jurl.getContent();
            double rate = Double.parseDouble(content);
            // The amount passes through double, so precision beyond a double is lost before
            // rounding.
            double amount = Double.parseDouble(this.amount.toString());
            convertedAmount = amount * rate;

            // Always rounded to two decimals HALF_UP, e.g. 10 at a rate of 1.25 gives 12.50.
            return new CurrencyAmount(
                new BigDecimal(convertedAmount).setScale(2,
                    RoundingMode.HALF_UP), Currency.getInstance(toCurrencyCode));
        } catch (Exception e) {
            // Any failure, whether fetching or parsing, surfaces as an unchecked exception whose
            // message starts with the partial result.
            throw new RuntimeException(convertedAmount + "." + e, e);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Trailing zeros are stripped so that amounts equal under compareTo produce the same hash.
        final int prime = 31;
        int result = 1;
        // Scale is ignored, like in equals()
        result = prime * result
            + ((amount == null) ? 0 : amount.stripTrailingZeros().hashCode());
        result = prime * result
            + ((currency == null) ? 0 : currency.hashCode());
        return result;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CurrencyAmount other = (CurrencyAmount) obj;

        // Compare with compareTo() to ignore the scale
        if (amount == null) {
            if (other.amount != null)
                return false;
        } else if (amount.compareTo(other.amount) != 0) {
            return false;
        }

        if (currency == null) {
            if (other.currency != null)
                return false;
        } else if (!currency.equals(other.currency))
            return false;
        return true;
    }

    /**
     * USD prefixed by $, EUR suffixed by the euro sign, otherwise suffixed by
     * the currency symbol
     */
    @Override
    public String toString() {
        // Rounds to the currency's default digits, e.g. 12.345 USD prints "$12.35" and 5 EUR
        // prints "5.00€".
        int f = currency.getDefaultFractionDigits();
        BigDecimal d = amount.setScale(f, RoundingMode.HALF_UP);
        if (currency.getCurrencyCode().equalsIgnoreCase("USD")) {
            return "$" + d.toString();
        } else if (currency.getCurrencyCode().equalsIgnoreCase("EUR")) {
            return d.toString() + '\u20AC';
        }
        return d.toString() + currency.getSymbol();
    }

    @Override
    public int compareTo(CurrencyAmount o) {
        // A different currency makes the comparison call convert, so it may need a network request
        // and can throw.
        if (currency.equals(o.currency)) {
            return amount.compareTo(o.amount);
        }
        o = o.convert(currency.getCurrencyCode());
        return amount.compareTo(o.amount);
    }
}
