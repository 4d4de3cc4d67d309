package com.selderia.colortry;

import com.selderia.colortry.beans.UserInfoEntry;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.network.dinosaur.ListBrandRequest;
import com.selderia.colortry.util.SharedPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The requests' common parameters (ApiRequest.buildParams): the version, and the user id of the prefs, else of the stored user. */
@RunWith(RobolectricTestRunner.class)
public class CoreTest {

    @Test
    public void requestsCarryTheUserId() {
        // as SplashActivity keeps the logged-in user
        UserInfoEntry user = new UserInfoEntry();
        user.Id = "u42";
        KVDao.doSetValue("COLORUSERINFOENTITY", user, "KVDAOID");

        Map<String, String> params = new ListBrandRequest(null).buildParams();
        // buildParams is read straight from a new request. The version is expected to match
        // App.versionName.
        assertEquals("u42", params.get("userId"));
        assertEquals(App.versionName, params.get("version"));

        // the prefs' user id, once set, comes first
        SharedPrefs.setUserId(App.getInstance(), "u7");
        assertEquals("u7", new ListBrandRequest(null).buildParams().get("userId"));
    }
}
