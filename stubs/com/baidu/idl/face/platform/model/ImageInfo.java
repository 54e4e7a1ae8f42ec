// Stand-in for the Baidu Face SDK: an image the liveness check collected, as Base64.
package com.baidu.idl.face.platform.model;

public class ImageInfo {

    private String base64;
    private String secBase64;

    public String getBase64() {
        return base64;
    }

    public String getSecBase64() {
        return secBase64;
    }
}
