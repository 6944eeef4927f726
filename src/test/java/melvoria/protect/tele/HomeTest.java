package melvoria.protect.tele;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void newProcess() throws Exception {
        App.newProcess();
    }

    @Test
    public void videoTileCountsItsFiles() throws Exception {
        App.file("Telegram/Telegram Video/a.mp4", 10);
        App.file("Telegram/Telegram Video/b.mp4", 10);
        home h = App.start();
        System.out.println(App.texts(h.getWindow().getDecorView()));
        assertEquals("2", App.tile(h, "Video", 1));
    }
}
