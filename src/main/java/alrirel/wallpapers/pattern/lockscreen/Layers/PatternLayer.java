/*
 * Shows a 3x3 grid of pattern buttons inside PatternHolder. The grid starts below the screen and
 * is revealed with a scale and fade, either at once when OnTopService.mOverlay is null or after a
 * drag of more than a third of the screen width on Holder. A touch down on a button sets
 * TouchDown; moves then drag UPatternLine's MovingPattern and add each button it collides with,
 * and the button's release calls pl.FinishAction. CodeEntred and WrongPass step through
 * PasswordEtap according to OnTopService's setup or edit state, and Close shrinks the layer before
 * unlocking or closing the configuration activity. TouchMove spawns fading particles colored from
 * the background bitmap. All state is static, and init must run first.
 */
package alrirel.wallpapers.pattern.lockscreen.Layers;

import android.content.Context;
import android.graphics.Color;

import alrirel.wallpapers.pattern.lockscreen.Animations.Fade;
import alrirel.wallpapers.pattern.lockscreen.Animations.ScaleViewAnimation;
import alrirel.wallpapers.pattern.lockscreen.Data.UserDataAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.GameAdapter;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Screen;
import alrirel.wallpapers.pattern.lockscreen.GameAdapters.Timer;
import alrirel.wallpapers.pattern.lockscreen.Media.Media;
import alrirel.wallpapers.pattern.lockscreen.OnTopService;
import alrirel.wallpapers.pattern.lockscreen.PatternConfigurationActivity;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Ucircle;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Uimage;
import alrirel.wallpapers.pattern.lockscreen.Shapes.Urect;
import alrirel.wallpapers.pattern.lockscreen.Transition.Transition_Type;
import alrirel.wallpapers.pattern.lockscreen.UiObjects.PatternButton;
import alrirel.wallpapers.pattern.lockscreen.UiObjects.UPatternLine;

import java.util.ArrayList;
import java.util.List;

public class PatternLayer {
    public static List<PatternButton> patterns;
    public static UPatternLine pl;
    /**
     * True from a touch down on a button until that button's release; the move handler uses it to
     * choose between tracing the pattern and detecting the reveal drag.
     */
    public static boolean TouchDown = false;
    /**
     * Replaced in init by the stored value from loadPassword.
     */
    public static String PassCode = "1236";
    public static Urect Holder;
    public static Urect BublsHolder;
    public static Urect PatternHolder;
    public static Urect extraHolder;
    /**
     * CodeEntred and WrongPass branch on this step; Clear and CodeEntred are the only places here
     * that set it.
     */
    public static PasswordEtap passwordStep;
    public static Uimage clear;
    public static boolean PatternShowed = false;
    /**
     * Set by a long enough drag, and read on release to reveal the grid once; PatternShowed stops
     * a second reveal.
     */
    public static boolean PatternNeedToBeShowen = false;
    public static double dragStartX, dragStartY;

    public static void init() {

        Holder = new Urect(0, 0, Screen.Width, Screen.Height);
        extraHolder = new Urect(0, 0, Screen.Width, Screen.Height);
        // This top is overridden in CreatePattern, which parks the grid at Screen.Height, below
        // the screen.
        PatternHolder = new Urect(0, Screen.Height / 2.4, Screen.Width, Screen.Height / 2);
        GameAdapter.GetMainRect().AddChild(extraHolder);
        GameAdapter.GetMainRect().AddChild(Holder);
        pl = new UPatternLine();
        PatternHolder.AddChild(pl);
        // CreatePattern may call ShowPatternHolder right away; that needs PatternHolder and pl,
        // but not BublsHolder.
        CreatePattern();

        // A zero-size rectangle used only as the parent of the particles from CreateParticl.
        BublsHolder = new Urect(0, 0, 0, 0);
        extraHolder.AddChild(BublsHolder);

        Holder.AddChild(PatternHolder);
        Holder.addOnClickDownListner(new Urect.ClickDownListner() {
            @Override
            public void OnClickDownDo(double X, double Y) {

            }
        });

        // Needs GameAdapter.ctx to be set before init runs.
        PassCode = loadPassword(GameAdapter.ctx);

        // The clear button appears only while a pattern is being set for the first time or edited.
        if (OnTopService.appState == AppState.EditingThePassword || OnTopService.appState == AppState.EntringTheFirstPassword) {

            clear = new Uimage(0, 0, Screen.Width / 5, Screen.Width / 10, Media.clearBtn);
            // On a 1080 px wide screen, the button is 216 x 108, its bottom sits 36 px above the
            // screen bottom, and its left edge is at 432, which centers it.
            clear.setBottom(Screen.Height - clear.Height() / 3);
            clear.setLeft(Screen.Width / 2 - clear.Width() / 2);
            extraHolder.AddChild(clear);
            clear.addOnClickDownListner(new Urect.ClickDownListner() {
                @Override
                public void OnClickDownDo(double X, double Y) {
                    Clear();
                }
            });


            if (OnTopService.IsFirstPassState())
                BackgroundLayer.ShowMessage("Enter new pattern");
            else if (OnTopService.IsEditingPassword())
                BackgroundLayer.ShowMessage("Enter old pattern");

        }

    }

    public static String loadPassword(Context ctx) {

        // Concatenating with "" gives a String whatever LoadPref returns; a null result becomes
        // the text "null".
        return "" + UserDataAdapter.LoadPref("pass", ctx);
    }

    public static void SavePassword(String pass) {

        // Updates the in-memory code and the stored preference "pass" together.
        PassCode = pass;
        UserDataAdapter.SavePref("pass", PassCode, GameAdapter.ctx);
    }

    /**
     * Restarts the current flow at its first step with a matching prompt; outside the edit and
     * first-setup states it does nothing.
     */
    protected static void Clear() {
        if (OnTopService.IsEditingPassword()) {
            passwordStep = PasswordEtap.EntringOldPassCode;
            BackgroundLayer.ShowMessage("Enter Old Pattern ");
        } else if (OnTopService.IsFirstPassState()) {

            passwordStep = PasswordEtap.EntringNewPassCode;
            BackgroundLayer.ShowMessage("Enter New Pattern ");
        }
    }

    private static void CreatePattern() {
        if (patterns != null)
            patterns.clear();

        patterns = new ArrayList<PatternButton>();
        double top = 0;
        // With width 1100, w = 200: the columns' lefts are 150, 450 and 750 (each 1.5w apart, with
        // the middle one centered), and the rows' tops are 0, 300 and 600.
        double w = Screen.Width / 5.5;
        // three buttons per row, three rows
        for (int i = 0; i < 9; i++) {
            double left = Screen.Width / 2 - w / 2 - w - w / 2;
            Create1Pattern(left, top, i + 1);

            // i is increased twice inside the body as well as by the loop, so each pass builds one
            // row, numbered 1-3, 4-6 and 7-9.
            i++;
            left += w / 2 + w;
            Create1Pattern(left, top, i + 1);

            left += w / 2 + w;
            i++;
            Create1Pattern(left, top, i + 1);

            top += 1.5 * w;

        }
        Holder.addOnTouchMoveListner(new Urect.TouchMoveListner() {

            @Override
            public void OnMoveDo(Urect Curentobj, double X, double Y) {
                if (TouchDown) {
                    // MovingPattern follows the finger, and the first button it collides with is
                    // handed to pl. The return limits this to one button per move event.
                    pl.MovingPattern.setTop(Y);
                    pl.MovingPattern.setLeft(X);
                    for (int i = 0; i < patterns.size(); i++)
                        if (patterns.get(i).isCollide(pl.MovingPattern)) {
                            pl.AddPatternButton(patterns.get(i), X, Y);
                            return;
                        }
                } else {
                    if (!PatternNeedToBeShowen) {
                        // dragStartX is 0 until the first move of a drag is recorded, so that
                        // first point becomes the anchor; the release sets it back to 0. Once a
                        // drag moves more than a third of the screen width from the anchor in
                        // either axis, the pattern is marked for showing on the next release.
                        if (dragStartX == 0) {
                            dragStartX = X;
                            dragStartY = Y;
                        } else if (Math.abs(dragStartX - X) > Screen.Width / 3 || Math.abs(dragStartY - Y) > Screen.Width / 3) {
                            PatternNeedToBeShowen = true;
                        }
                    }
                }

            }
        });

        Holder.addOnClickUpListner(new Urect.ClickUpListner() {

            @Override
            public void OnClickUpDo(double X, double Y) {
                // Release clears the drag anchor, and reveals the grid if a long drag flagged it
                // and it is not already shown.
                dragStartX = 0;
                if (PatternNeedToBeShowen && !PatternShowed)
                    ShowPatternHolder();
            }
        });

        // The grid starts off-screen below, with both reveal flags cleared.
        PatternHolder.setTop(Screen.Height);
        PatternShowed = false;
        PatternNeedToBeShowen = false;
        // Without an overlay, the grid is revealed immediately, with no drag needed.
        if (OnTopService.mOverlay == null)
            ShowPatternHolder();


    }

    public static void HidePatternHolder(){


        // The null guard lets this be called before init has built the grid.
        if (PatternHolder == null)
            return;

        PatternHolder.setTop(Screen.Height);
        PatternShowed = false;
        PatternNeedToBeShowen = false;
    }

    protected static void ShowPatternHolder() {
        PatternShowed = true;

        // The grid reappears at its on-screen top, growing from 0.7 to full scale over 300 ms
        // while fading from 0 to 255 over 200 ms.
        PatternHolder.setAlpha(0);
        PatternHolder.setTop(Screen.Height / 2.4);
        PatternHolder.ScaleX = .7;
        PatternHolder.ScaleY = .7;
        new ScaleViewAnimation(PatternHolder, PatternHolder.ScaleX, PatternHolder.ScaleY, 1, 1, 300, Transition_Type.easeOutExpo,0);
        new Fade(PatternHolder, 0, 255, 200, Transition_Type.easeOutExpo);

        // 250 ms is past the 200 ms fade. If the alpha is still below 200 by then, it is forced to
        // fully opaque.
        Timer t = new Timer(250, 0);
        t.start();
        t.OnTimerFinishCounting(new Timer.TimerFinishListner() {
            @Override
            public void DoWork(Timer t) {
                if (PatternHolder.getAlpha() < 200) {
                    PatternHolder.setAlpha(255);
                }
            }
        });
    }

    public static PatternButton Create1Pattern(double x, double y, final int number) {
        final PatternButton p;
        // Each button carries its grid number, 1 to 9, for the pattern line.
        p = new PatternButton(x, y, Media.Selectedicon, Media.SelectedIconC, number);
        patterns.add(p);
        PatternHolder.AddChild(p);

        p.addOnClickDownListner(new Urect.ClickDownListner() {
            @Override
            public void OnClickDownDo(double X, double Y) {
                // A touch down on any button starts tracing; its release ends the trace through
                // pl.FinishAction and clears TouchDown.
                StartPatternAction(p);
            }

        });
        p.addOnClickUpListner(new Urect.ClickUpListner() {

            @Override
            public void OnClickUpDo(double X, double Y) {

                pl.FinishAction();
                TouchDown = false;
            }
        });
        return p;
    }


    /**
     * Sets the layer's and the pattern line's touch flags together, so both agree that tracing is
     * on; StopPatternAction clears both.
     */
    public static void StartPatternAction(Urect p) {
        TouchDown = true;
        pl.IsTouchDown = true;
    }

    public static void StopPatternAction(Urect p) {
        TouchDown = false;
        pl.IsTouchDown = false;
    }


    /**
     * First setup goes from EntringNewPassCode to ConfirminNewPassCode and then closes. Editing
     * goes from EntringOldPassCode to EntringNewPassCodeForEditing to ConfirminNewPassCodeForEdit
     * and then closes. In any other state it closes at once, and no pattern is compared here.
     */
    public static void CodeEntred() {
        if (OnTopService.IsFirstPassState()) {
            if (passwordStep == PasswordEtap.EntringNewPassCode) {

                passwordStep = PasswordEtap.ConfirminNewPassCode;
                BackgroundLayer.ShowMessage("Confirm Pattern");
            }
            else if (passwordStep == PasswordEtap.ConfirminNewPassCode) {
                BackgroundLayer.ShowMessage("Confirmed !");
                Close();
            }
        } else if (OnTopService.IsEditingPassword()) {
            if (passwordStep == PasswordEtap.EntringOldPassCode) {
                passwordStep = PasswordEtap.EntringNewPassCodeForEditing;
                BackgroundLayer.ShowMessage("Enter New Pattern");
            } else if (passwordStep == PasswordEtap.EntringNewPassCodeForEditing) {

                passwordStep = PasswordEtap.ConfirminNewPassCodeForEdit;
                BackgroundLayer.ShowMessage("Confirm Pattern");
            } else if (passwordStep == PasswordEtap.ConfirminNewPassCodeForEdit) {
                BackgroundLayer.ShowMessage("Confirmed !");
                Close();
            }
        } else {
            Close();

        }

    }

    public static void Close() {
        ApplyBubleClosingAnnimation();
        // Speeds up the bubbles, then shrinks Holder to 0 and fades it out over 400 ms. The 500 ms
        // timer acts after that: it unlocks when the state is Locked, and otherwise closes the
        // configuration activity.
        new ScaleViewAnimation(Holder, 1, 1, 0, 0, 400, Transition_Type.easeInExpo,0);
        new Fade(Holder, 255, 0, 400, Transition_Type.Special4);
        Timer t = new Timer(500, 0);
        t.OnTimerFinishCounting(new Timer.TimerFinishListner() {

            @Override
            public void DoWork(Timer t) {
                if (OnTopService.appState == AppState.Locked)
                    GameAdapter.UnlockTrue();
                else
                    PatternConfigurationActivity.c.Close();
            }
        });
        t.start();

    }

    /**
     * Picks the prompt by the same state and step as CodeEntred, but leaves passwordStep
     * unchanged.
     */
    public static void WrongPass() {
        if (OnTopService.IsFirstPassState()) {
            if (passwordStep == PasswordEtap.EntringNewPassCode) {

                BackgroundLayer.ShowMessage("Please Enter new pattern" );
            } else if (passwordStep == PasswordEtap.ConfirminNewPassCode) {
                BackgroundLayer.ShowMessage("Please Confirm new pattern !" );

            }
        } else if (OnTopService.IsEditingPassword()) {
            if (passwordStep == PasswordEtap.EntringOldPassCode) {
                BackgroundLayer.ShowMessage("Please enter old pattern");
            } else if (passwordStep == PasswordEtap.EntringNewPassCodeForEditing) {

                BackgroundLayer.ShowMessage("Please enter new pattern");
            } else if (passwordStep == PasswordEtap.ConfirminNewPassCodeForEdit) {

                BackgroundLayer.ShowMessage("Please confirm new pattern");
            }
        } else {
            BackgroundLayer.ShowMessage("Wrong pattern !! Try again ");

        }
    }
    /**
     * The last point where a particle was emitted; it is used to space out single particles.
     */
    static double lx, ly;

    public static void TouchMove(float x, float y, boolean Bunch) {
        // With Bunch set, the anchor moves to this point and six particles burst out. Otherwise
        // one particle is emitted only after the finger moves more than width/70 in either axis,
        // which is about 15.4 px on a 1080 px screen.
        if (Bunch) {
            lx = x;
            ly = y;
            for (int i = 0; i < 6; i++)
                CreateParticl(x, y);
        } else if (Math.abs(lx - x) > Screen.Width / 70 || Math.abs(ly - y) > Screen.Width / 70) {
            lx = x;
            ly = y;
            CreateParticl(x, y);
        }
    }

    private static void CreateParticl(float x, float y) {
        // The diameter ranges from width/50 up to width/50 + width/18; on a 1080 px screen, that
        // is 21.6 to 81.6 px.
        double w = Screen.Width / 50 + Math.random() * (Screen.Width / 18);
        final Ucircle c = new Ucircle(x, y, w, w);
        BublsHolder.AddChild(c);
        // The horizontal speed starts in [0, W/1700), and the vertical speed is negative (upward)
        // in (-W/1300, 0]. Because Math.random() is in [0, 1), random * 10 > 4 flips the x
        // direction in about 60% of cases.
        c.sx = Math.random() * Screen.Width / 1700;
        c.sy = -Math.random() * Screen.Width / 1300;
        c.setColor(GetColorAt(x, y));
        if (Math.random() * 10 > 4)
            c.sx *= -1;

        c.OnUpdateListner(new Urect.UpdateListner() {

            @Override
            public void Update(Urect Curentobj) {
                // Each update moves the circle by its speed and lowers its alpha by 0.35, and the
                // circle deletes itself once alpha drops to 1 or below.
                Curentobj.setLeft(Curentobj.getLeft() + Curentobj.sx);
                Curentobj.setTop(Curentobj.getTop() + Curentobj.sy);
                Curentobj.setAlpha(Curentobj.getAlpha() - 0.35);
                if (Curentobj.getAlpha() <= 1)
                    Curentobj.Delete();
            }
        });

    }

    // Maps screen coordinates onto the background bitmap and returns a lightened pixel color
    private static int GetColorAt(float x, float y) {
        // This works out to bitmapWidth * x / screenWidth: with a 1080 px screen, a 540 px bitmap
        // and x = 300, the pixel column is 150. An x of 0 divides to infinity and maps to column
        // 0, and the same holds for y.
        double xx = Screen.Width / x;

        xx = Media.SelectedBg.getWidth() / xx;
        double yy = Screen.Height / y;
        yy = Media.SelectedBg.getHeight() / yy;

        int color = Media.SelectedBg.getPixel((int) xx, (int) yy);

        // The lightening factor is drawn from 0.2 to 0.7.
        return lighter(color, (float) ((2 + Math.random() * 5) / 10));
    }

    // Blends the color toward white by the given factor, keeping its alpha
    public static int lighter(int color, float factor) {
        // For red 100 and factor 0.5: (100 * 0.5 / 255 + 0.5) * 255 = 177.5, which truncates to
        // 177. Factor 0 keeps the channel, and factor 1 gives 255.
        int red = (int) ((Color.red(color) * (1 - factor) / 255 + factor) * 255);
        int green = (int) ((Color.green(color) * (1 - factor) / 255 + factor) * 255);
        int blue = (int) ((Color.blue(color) * (1 - factor) / 255 + factor) * 255);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    /**
     * Multiplies each bubble's horizontal speed by 1.3 and its vertical speed by 2, so the
     * particles scatter faster while the layer closes.
     */
    public static void ApplyBubleClosingAnnimation() {
        for (int i = 0; i < BublsHolder.getChildrens().size(); i++) {

            BublsHolder.getChildrens().get(i).sx *= 1.3;
            BublsHolder.getChildrens().get(i).sy *= 2;
        }
    }
}
