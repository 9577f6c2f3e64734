/*
 * A generic API call parameter counts as valid only when both its method name and its parameter
 * string are given; each case with an empty or null value among them is rejected.
 */
package com.netease.nimlib.sdk.generic.param;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenericTypeAPICallParamTest {

    @Test
    public void aCallIsValidOnlyWithBothNameAndParam() {
        assertTrue(new GenericTypeAPICallParam("getTeamInfo", "{\"tid\":1}").isValid());
        assertFalse(new GenericTypeAPICallParam(7L, null, "", "{}").isValid());
        assertFalse(new GenericTypeAPICallParam("getTeamInfo", "").isValid());
    }
}
