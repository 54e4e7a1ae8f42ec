// Stand-in for the Baidu Face SDK: the liveness actions asked of the user.
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Mouth, HeadUp, HeadDown
}
