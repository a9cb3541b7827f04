package hs.common;

import static hs.TestUtil.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import hs.Global;
import hs.utils.HttpRequest;
import hs.utils.StringUtil;
import hs.utils.Utils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs against the config server stand-in in stubs/server, which the build starts.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteDataTest {
    private static final String CONFIG = "https://gamesdata.studio.example:8443/games/config/";

    private static List<Object> fetch() throws InterruptedException {
        List<Object> answers = new ArrayList<>();
        RemoteData.get(answers::add);
        waitFor(() -> !answers.isEmpty());
        return answers;
    }

    @Test
    public void configFillsGlobalAndListedCityIsShielded() throws Exception {
        assertEquals(Collections.singletonList(null), fetch());
        assertEquals(Arrays.asList("cfg_banner_1", "cfg_banner_2"), Global.AD_BANNER_ID);
        assertEquals(Arrays.asList("cfg_video_1", "cfg_video_2"), Global.AD_VIDEO_ID);
        assertEquals(Arrays.asList("cfg_native_1", "cfg_native_2"), Global.AD_NATIVE_INNER_ID);
        assertEquals(Collections.singletonList("cfg_templet_1"), Global.AD_NATIVE_TEMPLET_ID);
        assertFalse(Global.IS_SHEN_HE);
        assertTrue(Global.REPORT_OCPX);
        assertEquals(2, Global.INTE_TICK);
        assertEquals(90, Global.SHOW_SPLASH_CD);
        assertArrayEquals(new int[][]{{0, 200, 30}, {200, 600, 50}, {600, -1, 35}}, Global.IAA_CLICK_NATIVE_TIME);
        assertArrayEquals(new int[][]{{0, 200, 15}, {200, -1, 25}}, Global.IAA_REQUEST_NATIVE_AD_TIME);
        assertArrayEquals(new float[]{30, 5, 0}, Global.IAA_BG_CLICK_TIME[0], 0);
        // show_authorize is 0, but 127.0.0.1 is 南京, a listed city: shielded, and login is on
        assertTrue(Global.IS_SHIELD_AREA);
        assertTrue(Global.NEED_LOGIN);

        // by day, an unlisted city given without its region is not shielded
        Path table = Path.of("stubs/server/ip_table.txt");
        String rows = Files.readString(table);
        TimeZone zone = TimeZone.getDefault();
        Global.IS_SHIELD_AREA = false;
        try {
            Files.writeString(table, "127.0.0.1 杭州\n");
            TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
            fetch();
        } finally {
            Files.writeString(table, rows);
            TimeZone.setDefault(zone);
        }
        assertFalse(Global.IS_SHIELD_AREA);
        assertFalse(Global.NEED_LOGIN);
    }

    @Test
    public void missingConfigHandsOnNullAndLeavesGlobal() throws Exception {
        ArrayList<String> banners = Global.AD_BANNER_ID;
        Path config = Path.of("stubs/server/config/122/15.0.0.json");
        Path aside = Path.of("target/15.0.0.json");
        Files.move(config, aside);
        try {
            assertEquals(Collections.singletonList(null), fetch());
        } finally {
            Files.move(aside, config);
        }
        assertSame(banners, Global.AD_BANNER_ID);
    }

    @Test
    public void httpRequestHandsOnNullWithoutAJsonAnswer() throws Exception {
        List<JSONObject> answers = new ArrayList<>();
        HttpRequest.send(CONFIG + "122/9.9.9", answers::add);
        HttpRequest.send("https://gamesdata.studio.example:8444/games/config/122/15.0.0", answers::add);
        HttpRequest.send("GET", CONFIG + "ipAddress", answers::add);
        waitFor(() -> answers.size() == 3);
        assertEquals(2, Collections.frequency(answers, null));
        answers.removeAll(Collections.singleton(null));
        assertEquals("南京", answers.get(0).getJSONObject("data").getString("city"));
    }

    @Test
    public void configListsSplitOnTheDefaultSeparatorAndRowsOnComma() {
        assertEquals(Arrays.asList("a", "b"), StringUtil.toArray(StringUtil.trimAll(" a |\tb ")));
        assertEquals(Collections.singletonList("0,300,10"), StringUtil.toArray("0,300,10"));
        assertEquals(Arrays.asList("0", "300", "10"), StringUtil.toArray("0,300,10", ","));
        assertTrue(StringUtil.toArray(StringUtil.trimAll("  ")).isEmpty());
    }

    @Test
    public void timeSlotRunsAcrossMidnightWhenFromIsAfterTo() {
        assertTrue(Utils.inTimeSlot(20, 8, 20));
        assertTrue(Utils.inTimeSlot(20, 8, 7));
        assertFalse(Utils.inTimeSlot(20, 8, 8));
        assertFalse(Utils.inTimeSlot(20, 8, 12));
        assertTrue(Utils.inTimeSlot(8, 20, 12));
        assertFalse(Utils.inTimeSlot(8, 20, 20));
    }
}
