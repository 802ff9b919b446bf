package com.ixderia.sgsdk.tgsdklib.ad;

import java.util.HashMap;
import java.util.Map;

/**
 * An ad platform's settings, built by the host from the SGPROMO key/value pairs.
 */
public class TGSDKAD {
    private final Map<String, String> sgpromo;

    public TGSDKAD(Map<String, String> sgpromo) {
        this.sgpromo = new HashMap<>(sgpromo);
    }

    /**
     * The value of an SGPROMO key, empty when the key is absent.
     */
    public String getFromSGPROMO(String key) {
        String value = sgpromo.get(key);
        return value == null ? "" : value;
    }
}
