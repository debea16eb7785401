package app.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.hilt.lifecycle.HiltViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import com.hm.river.platform.AppTestBase;
import com.hm.river.platform.MyAppcation;
import com.hm.river.platform.ui.activity.BootActivity;
import com.hm.river.platform.viewmodels.activity.BootVM;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import app.net.service.AppMsgRepo;
import app.net.service.BootRepo;
import app.net.service.RiverLogRepo;

/** The application starts with its component, and the launcher screen gets its view model through it. */
@RunWith(RobolectricTestRunner.class)
public class AppComponentTest extends AppTestBase {

    @Test
    public void bootActivityGetsBootVMFromTheComponent() throws Exception {
        MyAppcation app = (MyAppcation) RuntimeEnvironment.getApplication();
        assertTrue(app.generatedComponent() instanceof DaggerAppComponent);

        BootActivity boot = Robolectric.buildActivity(BootActivity.class).setup().get();

        assertTrue(boot.getDefaultViewModelProviderFactory() instanceof HiltViewModelFactory);
        BootVM vm = new ViewModelProvider(boot).get(BootVM.class);
        assertSame(vm, boot.getViewModel());
        assertTrue(field(vm, "bootRepo") instanceof BootRepo);
        assertTrue(field(vm, "riverLogRepo") instanceof RiverLogRepo);
        assertTrue(field(vm, "startToPatrolRepo") instanceof AppMsgRepo);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
