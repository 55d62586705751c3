// Plain stand-in for the WeChat open SDK's ConstantsAPI (SDK not served).
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_PAY_BY_WX = 5;
}
