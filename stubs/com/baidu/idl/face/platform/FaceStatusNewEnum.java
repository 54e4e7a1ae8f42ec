// Stand-in for the Baidu Face SDK: the status of a liveness check.
package com.baidu.idl.face.platform;

public enum FaceStatusNewEnum {
    OK, DetectRemindCodeTimeout
}
