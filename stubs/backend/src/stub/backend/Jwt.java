/*
 * Signs and checks HS256 tokens with a shared key; verify recomputes the HMAC over the first two
 * parts and gives null for a bad signature or malformed token.
 */
package stub.backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** HS256 JSON Web Tokens: base64url(header).base64url(payload).base64url(signature), no padding. */
final class Jwt {
    private static final Base64.Encoder ENC = Base64.getUrlEncoder().withoutPadding();
    private static final Base64.Decoder DEC = Base64.getUrlDecoder();
    private static final String HEADER = "{\"alg\":\"HS256\",\"typ\":\"JWT\"}";

    private Jwt() {
    }

    static String sign(JsonObject claims, byte[] key) {
        String body = b64(HEADER) + "." + b64(claims.toString());
        return body + "." + ENC.encodeToString(hmac(body, key));
    }

    /** The claims of a token whose signature is right, else null (expiry is the caller's check). */
    static JsonObject verify(String token, byte[] key) {
        String[] p = token == null ? new String[0] : token.split("\\.");
        if (p.length != 3) return null;
        try {
            byte[] sig = DEC.decode(p[2]);
            if (!MessageDigest.isEqual(sig, hmac(p[0] + "." + p[1], key))) return null;
            return JsonParser.parseString(new String(DEC.decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String b64(String s) {
        return ENC.encodeToString(s.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] hmac(String data, byte[] key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(data.getBytes(StandardCharsets.US_ASCII));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
