package com.selderia.colortry.account;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.selderia.colortry.App;
import com.selderia.colortry.R;
import com.selderia.colortry.activity.dinosaur.LoginActivity;
import com.selderia.colortry.backend.ColorTryBackend;
import com.selderia.colortry.dao.KVDao;
import com.selderia.colortry.fragment.dinosaur.IndividualFragment;
import com.selderia.colortry.util.SharedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job: the personal centre as MainActivity's third tab (IndividualFragment). MainActivity's pager counts one page
 * (left as written), so the tab is hosted here in a plain FragmentActivity, as the pager would host it.
 */
public class PersonalCentreTabJobTest extends AccountTest {

    private static final String MOBILE = "13500135005";

    @Test
    public void showsTheUserEditsTheNicknameCallsAndLogsOut() {
        logIn(new Intent(App.getInstance(), LoginActivity.class).putExtra("isNeedReturn", true), MOBILE);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndividualFragment tab = new IndividualFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        waitFor(() -> "用户5005".equals(text(host.findViewById(R.id.text_individual_name))));

        tap(host.findViewById(R.id.individual_name_layout));
        EditText edit = (EditText) host.findViewById(R.id.edit_nickname);
        assertTrue(edit.isShown());
        edit.setText("");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("昵称不能为空", toast());
        edit.setText("小蓝");
        edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        waitFor(() -> "修改成功".equals(toast()));
        assertEquals("小蓝", text(host.findViewById(R.id.text_individual_name)));
        synchronized (ColorTryBackend.store()) {
            JsonObject u = ColorTryBackend.store().userByMobile(MOBILE);
            assertEquals("小蓝", u.get("nickname").getAsString());
        }

        // the hotline, the permission asked by the fragment
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(host.findViewById(R.id.layout_call_phone));
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        // logout waits for the stand-in to drop the push registration, then clears the user
        tap(host.findViewById(R.id.individual_logout));
        pickMenu(0);
        waitFor(() -> host.findViewById(R.id.text_individual_login).isShown());
        assertTrue(ColorTryBackend.store().pushRegistrations().isEmpty());
        assertFalse(SharedPrefs.getBoolean3(App.getInstance(), "LoginStatus", false));
        assertNull(KVDao.doGetUserInfoEntity("COLORUSERINFOENTITY", "KVDAOID"));
    }
}
