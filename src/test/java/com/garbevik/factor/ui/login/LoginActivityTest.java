package com.garbevik.factor.ui.login;

import android.view.View;

import com.garbevik.factor.AppTestSupport;
import com.garbevik.factor.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startApp();
    }

    @Test
    public void startsWithTheLoginForm() {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLogin).getVisibility());
    }
}
