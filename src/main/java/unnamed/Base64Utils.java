/*
 * Wraps Android's Base64 encoder for byte arrays. For example, two input bytes give three output
 * characters, because the trailing '=' is dropped.
 */
package unnamed;

import android.util.Base64;

public final class Base64Utils {
    /**
     * 描述：base64 encode（URL安全、无填充、不换行）.
     *
     * @param input 要编码的byte数组
     * @return 编码后的字符串，input为null时返回null
     */
    public static String encodeToBase64(byte[] input) {
        if (input == null) {
            return null;
        }

        return Base64.encodeToString(input,Base64.NO_PADDING| Base64.NO_WRAP | Base64.URL_SAFE);
    }

}
