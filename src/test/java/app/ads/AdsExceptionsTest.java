package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class AdsExceptionsTest {
    @Test
    public void codeExceptionKeepsBaseCodeOneAndTheStatusApart() {
        AdsCodeException cause = new AdsCodeException("inner");
        AdsCodeException e = new AdsCodeException(404, "outer", cause);
        assertEquals(1, e.code);
        assertEquals(404, e.statusCode);
        assertEquals(-1, cause.statusCode);
        assertSame(cause, e.getCause());
        assertEquals("outer", e.getMessage());
    }

    @Test
    public void otherExceptionsCarryTheirOwnCode() {
        Throwable cause = new RuntimeException();
        AdsRuntimeException e = new AdsRuntimeException(3, "failed", cause);
        assertEquals(3, e.code);
        assertSame(cause, e.getCause());
        assertEquals(7, new AdsLoadException("no fill", 7).code);
    }
}
