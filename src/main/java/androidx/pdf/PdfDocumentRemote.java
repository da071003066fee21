/*
 * Defines a Binder IPC contract for working with a PDF document across processes, returning page
 * bitmaps, text, links, images, form widgets and selections. A caller gets an instance from
 * a_2.n0, which returns the stub itself in the same process and otherwise wraps the remote IBinder
 * in an a_3 proxy. The proxy writes the token b and then the arguments into a Parcel and sends
 * them under one transaction code. The stub's onTransact reads them back in the same order, calls
 * the implementation and writes an exception header followed by the result. Each of the 27 methods
 * has its own code from 1 to 27, and lists of Parcelables use the b_2.b layout in both directions.
 */
package androidx.pdf;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.pdf.content.PdfPageGotoLinkContent;
import android.graphics.pdf.content.PdfPageImageContent;
import android.graphics.pdf.content.PdfPageLinkContent;
import android.graphics.pdf.content.PdfPageTextContent;
import android.graphics.pdf.models.FormEditRecord;
import android.graphics.pdf.models.FormWidgetInfo;
import android.graphics.pdf.models.PageMatchBounds;
import android.graphics.pdf.models.selection.PageSelection;
import android.graphics.pdf.models.selection.SelectionBoundary;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.RemoteException;

import app.pdf.edit.AnnotatedEdit;
import app.pdf.edit.PageItem;
import app.pdf.edit.PdfDocumentInfo;
import app.pdf.edit.PdfPageText;
import app.pdf.edit.PdfSelectionClip;
import app.pdf.edit.PdfSelectionRects;
import app.pdf.edit.PdfSelectionText;

import java.util.List;

/**
 * Every method declares RemoteException because, through the proxy, each call crosses a process
 * boundary and can fail there; a local stub is called directly, with no parceling.
 */
public interface PdfDocumentRemote extends IInterface {

    /**
     * This interface token is written first into every request, and the stub checks it before
     * dispatch. The replace turns "androidx$pdf$PdfDocumentRemote" into
     * "androidx.pdf.PdfDocumentRemote", so changing the string on one side only makes every call
     * fail that check.
     */
    static final String b = "androidx$pdf$PdfDocumentRemote".replace('$', '.');

    /**
     * Transaction 1: the descriptor is written first and the string second, and the reply carries
     * one int.
     */
    int U(ParcelFileDescriptor descriptor, String password) throws RemoteException;

    /**
     * Transaction 15: there are no arguments after the token, and the reply holds only the
     * exception header.
     */
    void b0() throws RemoteException;

    /**
     * Transaction 12: the reply carries a single boolean, written with writeBoolean and read with
     * readBoolean.
     */
    boolean h() throws RemoteException;

    /**
     * Transaction 2: there are no arguments, and the reply carries one int.
     */
    int i() throws RemoteException;

    /**
     * Transaction 13: there are no arguments, and the reply carries one int.
     */
    int c() throws RemoteException;

    /**
     * Transaction 3: one int goes in, and the reply carries a typed PdfPageInfo that is null if
     * the server returned null.
     */
    pdfpage.PdfPageInfo n(int pageNum) throws RemoteException;

    /**
     * Transaction 14: one int goes in, and nothing comes back but the exception header.
     */
    void e(int pageNum) throws RemoteException;

    /**
     * Transaction 4: three ints are sent in parameter order, and the reply carries a typed Bitmap
     * that may be null.
     */
    Bitmap C(int pageWidth, int pageHeight, int renderFlags) throws RemoteException;

    /**
     * Transaction 5: seven ints are sent in parameter order, and the reply carries a typed Bitmap
     * that may be null. Because every parameter is an int, a mismatch in order between the stub
     * and the proxy would swap values without any error.
     */
    Bitmap O(int pageIndex, int pageWidth, int pageHeight, int left, int top, int right, int bottom) throws RemoteException;

    /**
     * Transaction 23: the edit list goes through b_2.b, so a null list is sent as size -1; the
     * reply is a typed PdfSelectionRects that may be null.
     */
    PdfSelectionRects L(List<AnnotatedEdit> edits) throws RemoteException;

    /**
     * Transaction 24: the request layout is the same as for L, but the reply is read as a
     * PdfSelectionText.
     */
    PdfSelectionText Y(List<AnnotatedEdit> edits) throws RemoteException;

    /**
     * Transaction 25: a PdfSelectionClip list is sent in the b_2.b layout, and the reply is a
     * typed PdfSelectionText.
     */
    PdfSelectionText y(List<PdfSelectionClip> clips) throws RemoteException;

    /**
     * Transaction 26: one int goes in, and the reply is a typed PdfPageText that may be null.
     */
    PdfPageText J(int pageNum) throws RemoteException;

    /**
     * Transaction 27: two ints are sent with pageNum first, and the reply is a typed PdfPageText.
     */
    PdfPageText e0(int pageNum, int bounds) throws RemoteException;

    /**
     * Transaction 7: the int is sent before the string. The reply list is rebuilt with
     * createTypedArrayList, so a size of -1 comes back as null.
     */
    List<PageMatchBounds> f(int pageNum, String query) throws RemoteException;

    /**
     * Transaction 8: an int is sent, then both SelectionBoundary values as typed objects, either
     * of which may be null; the reply is a typed PageSelection.
     */
    PageSelection t(int position, SelectionBoundary start, SelectionBoundary edit) throws RemoteException;

    /**
     * Transaction 9: one int goes in, and the reply is a PdfPageLinkContent list that is null when
     * the server returned null.
     */
    List<PdfPageLinkContent> f0(int pageNum) throws RemoteException;

    /**
     * Transaction 10: one int goes in, and the reply is a PdfPageGotoLinkContent list.
     */
    List<PdfPageGotoLinkContent> p(int pageNum) throws RemoteException;

    /**
     * Transaction 11: one int goes in, and the reply is a PdfPageImageContent list.
     */
    List<PdfPageImageContent> T(int pageNum) throws RemoteException;

    /**
     * Transaction 6: one int goes in, and the reply is a PdfPageTextContent list.
     */
    List<PdfPageTextContent> k(int pageNum) throws RemoteException;

    /**
     * Transaction 16: one int goes in, and the reply is a FormWidgetInfo list.
     */
    List<FormWidgetInfo> c0(int pageNum) throws RemoteException;

    /**
     * Transaction 17: the int is sent, then the array through writeIntArray, which writes -1 for a
     * null array; the reply is a FormWidgetInfo list.
     */
    List<FormWidgetInfo> W(int pageNum, int[] arr) throws RemoteException;

    /**
     * Transaction 21: one int goes in, and the reply is a PageItem list.
     */
    List<PageItem> m(int pageNum) throws RemoteException;

    /**
     * Transaction 20: one typed descriptor goes in, and the reply is a typed PdfDocumentInfo that
     * may be null.
     */
    PdfDocumentInfo m0(ParcelFileDescriptor descriptor) throws RemoteException;

    /**
     * Transaction 22: an AnnotatedEdit list is sent in the b_2.b layout, and the reply is a typed
     * PdfDocumentInfo.
     */
    PdfDocumentInfo I(List<AnnotatedEdit> edits) throws RemoteException;

    /**
     * Transaction 19: the descriptor is sent before the boolean, and there is no result beyond the
     * exception header.
     */
    void l(ParcelFileDescriptor descriptor, boolean flag) throws RemoteException;

    /**
     * Transaction 18: the int is sent, then the FormEditRecord as a typed object, and the reply is
     * a Rect list.
     */
    List<Rect> N(int pageNum, FormEditRecord formEdits) throws RemoteException;

    /**
     * Holds the one list writer used in both directions: the stub uses it for returned lists with
     * flag 1, and the proxy uses it for list arguments with flag 0.
     */
    class b_2 {
        // A null list is written as a size of -1.
        private static <T extends Parcelable> void b(Parcel parcel, List<T> list, int flags) {
            if (list == null) {
                parcel.writeInt(-1);
                return;
            }

            // A non-null list writes its size and then each element, which is the layout
            // Parcel.createTypedArrayList reads on the other side; for example, a two-item list
            // becomes 2 followed by two typed objects.
            int size = list.size();
            parcel.writeInt(size);
            for (int i = 0; i < size; i++) {
                T item = list.get(i);
                // writeTypedObject writes a presence marker before each element, so a null element
                // arrives as null instead of breaking the count.
                parcel.writeTypedObject(item, flags);
            }
        }
    }

    /**
     * Server-side stub: an implementation extends this class and supplies the interface methods,
     * and onTransact turns each incoming code into a call to one of them.
     */
    abstract class a_2 extends Binder implements PdfDocumentRemote {

        /**
         * Registers this object under token b, so that queryLocalInterface in n0 finds it when the
         * caller is in the same process.
         */
        public a_2() {
            attachInterface(this, b);
        }

        /**
         * Returns null for a null binder. A local object registered under b is returned as it is,
         * so calls run directly without parceling. Any other binder is wrapped in a new a_3 on
         * each call, so two calls give two different proxies over the same remote object.
         */
        public static PdfDocumentRemote n0(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface iInterface = iBinder.queryLocalInterface(b);
            return (iInterface == null || !(iInterface instanceof PdfDocumentRemote))
                ? new a_3(iBinder)
                : (PdfDocumentRemote) iInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int transact, Parcel parcel, Parcel value, int flags) throws RemoteException {
            String string = PdfDocumentRemote.b;
            // Only codes from 1 to 16777215, the range Binder reserves for user-defined calls,
            // have their token checked. enforceInterface throws if the request's token is not b.
            // Code 1598968902 lies above this range, so the descriptor query below is answered
            // without any token.
            if (transact >= 1 && transact <= 16777215) {
                parcel.enforceInterface(string);
            }
            // Interface descriptor query
            if (transact == 1598968902) {
                // The reply holds only the descriptor, with no exception header before it.
                value.writeString(string);
                return true;
            }

            switch (transact) {
                case 1: {
                    // Java evaluates arguments from left to right, so the descriptor is read
                    // before the string, in the order a_3.U writes them.
                    int result = U(
                        parcel.readTypedObject(android.os.ParcelFileDescriptor.CREATOR),
                        parcel.readString()
                    );
                    // The exception header must come before the result because the proxy calls
                    // readException before it reads anything else.
                    value.writeNoException();
                    value.writeInt(result);
                    return true;
                }

                case 2: {
                    int result = i();
                    value.writeNoException();
                    value.writeInt(result);
                    return true;
                }

                case 3: {
                    pdfpage.PdfPageInfo info = n(parcel.readInt());
                    value.writeNoException();
                    // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the object
                    // as a return value; a null result is written as an absent marker.
                    value.writeTypedObject(info, 1);
                    return true;
                }

                case 4: {
                    // The three ints are read in argument order, so the first int the proxy writes
                    // becomes C's first parameter.
                    Bitmap result = C(parcel.readInt(), parcel.readInt(), parcel.readInt());
                    value.writeNoException();
                    value.writeTypedObject(result, 1);
                    return true;
                }

                case 5: {
                    // The seven ints are read from left to right. For example, a proxy call O(0,
                    // 100, 200, 1, 2, 3, 4) arrives here as the same seven values in the same
                    // positions. Reordering any readInt here, or any writeInt in a_3.O, would
                    // shift them.
                    Bitmap result = O(
                        parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readInt(), parcel.readInt(), parcel.readInt(),
                        parcel.readInt()
                    );
                    value.writeNoException();
                    value.writeTypedObject(result, 1);
                    return true;
                }

                case 6: {
                    List<PdfPageTextContent> result = k(parcel.readInt());
                    value.writeNoException();
                    // Lists go through b_2.b, so a null list reaches the proxy as size -1, and
                    // createTypedArrayList there returns null.
                    b_2.b(value, result, 1);
                    return true;
                }

                case 7: {
                    List<PageMatchBounds> result = f(parcel.readInt(), parcel.readString());
                    value.writeNoException();
                    b_2.b(value, result, 1);
                    return true;
                }

                case 8: {
                    // Both boundaries are read as typed objects, start first, so either one may
                    // arrive as null if the proxy sent null.
                    PageSelection result = t(
                        parcel.readInt(),
                        parcel.readTypedObject(SelectionBoundary.CREATOR),
                        parcel.readTypedObject(SelectionBoundary.CREATOR)
                    );
                    value.writeNoException();
                    value.writeTypedObject(result, 1);
                    return true;
                }

                case 9: {
                    List<PdfPageLinkContent> result = f0(parcel.readInt());
                    value.writeNoException();
                    b_2.b(value, result, 1);
                    return true;
                }

                case 10: {
                    List<PdfPageGotoLinkContent> result = p(parcel.readInt());
                    value.writeNoException();
                    b_2.b(value, result, 1);
                    return true;
                }

                case 11: {
                    List<PdfPageImageContent> result = T(parcel.readInt());
                    value.writeNoException();
                    b_2.b(value, result, 1);
                    return true;
                }

                case 12: {
                    boolean result = h();
                    value.writeNoException();
                    // a_3.h reads this value back with readBoolean.
                    value.writeBoolean(result);
                    return true;
                }

                case 13: {
                    int result = c();
                    value.writeNoException();
                    value.writeInt(result);
                    return true;
                }

                case 14: {
                    // Void calls still write the exception header so that the proxy's
                    // readException has a header to read.
                    e(parcel.readInt());
                    value.writeNoException();
                    return true;
                }

                case 15: {
                    b0();
                    value.writeNoException();
                    return true;
                }

                case 16: {
                    List<FormWidgetInfo> result = c0(parcel.readInt());
                    value.writeNoException();
                    b_2.b(value, result, 1);
                    return true;
                }

                case 17: {
                    // createIntArray reads what writeIntArray wrote in a_3.W, and a length of -1
                    // gives a null array.
                    List<FormWidgetInfo> result = W(parcel.readInt(), parcel.createIntArray());
                    value.writeNoException();
                    b_2.b(value, result, 1);
                    return true;
                }

                case 18: {
                    List<Rect> result = N(
                        parcel.readInt(),
                        parcel.readTypedObject(FormEditRecord.CREATOR)
                    );
                    value.writeNoException();
                    b_2.b(value, result, 1);
                    return true;
                }

                case 19: {
                    l(
                        parcel.readTypedObject(ParcelFileDescriptor.CREATOR),
                        parcel.readBoolean()
                    );
                    value.writeNoException();
                    return true;
                }

                case 20: {
                    PdfDocumentInfo info = m0(
                        parcel.readTypedObject(ParcelFileDescriptor.CREATOR)
                    );
                    value.writeNoException();
                    value.writeTypedObject(info, 1);
                    return true;
                }

                case 21: {
                    List<PageItem> result = m(parcel.readInt());
                    value.writeNoException();
                    b_2.b(value, result, 1);
                    return true;
                }

                case 22: {
                    PdfDocumentInfo info = I(
                        parcel.createTypedArrayList(AnnotatedEdit.CREATOR)
                    );
                    value.writeNoException();
                    value.writeTypedObject(info, 1);
                    return true;
                }

                case 23: {
                    PdfSelectionRects rects = L(
                        parcel.createTypedArrayList(AnnotatedEdit.CREATOR)
                    );
                    value.writeNoException();
                    value.writeTypedObject(rects, 1);
                    return true;
                }

                case 24: {
                    PdfSelectionText text = Y(
                        parcel.createTypedArrayList(AnnotatedEdit.CREATOR)
                    );
                    value.writeNoException();
                    value.writeTypedObject(text, 1);
                    return true;
                }

                case 25: {
                    PdfSelectionText clips = y(
                        parcel.createTypedArrayList(PdfSelectionClip.CREATOR)
                    );
                    value.writeNoException();
                    value.writeTypedObject(clips, 1);
                    return true;
                }

                case 26: {
                    PdfPageText text = J(parcel.readInt());
                    value.writeNoException();
                    value.writeTypedObject(text, 1);
                    return true;
                }

                case 27: {
                    PdfPageText text = e0(parcel.readInt(), parcel.readInt());
                    value.writeNoException();
                    value.writeTypedObject(text, 1);
                    return true;
                }

                default:
                    // Codes not listed here go to Binder's own handler, which deals with its
                    // built-in transactions and returns false for any other code.
                    return super.onTransact(transact, parcel, value, flags);
            }
        }

        /**
         * Client-side proxy. Each method takes two pooled Parcels, writes the token and the
         * arguments, calls transact on the remote binder and rethrows any remote exception through
         * readException. It then reads the result and recycles both parcels in finally.
         */
        private static class a_3 implements PdfDocumentRemote {

            /**
             * The remote binder that every call goes through; it is set once in the constructor
             * and is also returned by asBinder.
             */
            private IBinder g;

            a_3(IBinder iBinder) {
                g = iBinder;
            }

            @Override
            public Bitmap C(int pageNum, int pageWidth, int pageHeight) throws RemoteException {
                // The result is read inside try, so the return value is fully built before finally
                // recycles the parcels. Reading from value after recycle would touch a pooled
                // parcel that may already be in use elsewhere.
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    parcel.writeInt(pageWidth);
                    parcel.writeInt(pageHeight);
                    // Flag 0 makes the call block until the stub's reply is in value; a one-way
                    // call would return at once with no reply.
                    g.transact(4, parcel, value, 0);
                    // This must run before the result is read: it throws the exception the remote
                    // side recorded, or it consumes the empty header when the call succeeded.
                    value.readException();
                    return value.readTypedObject(Bitmap.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<Rect> N(int pageNum, FormEditRecord formEdits) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    // Argument objects use flag 0, not the return-value flag 1 that the stub uses
                    // for replies.
                    parcel.writeTypedObject(formEdits, 0);
                    g.transact(18, parcel, value, 0);
                    value.readException();
                    // Reads the b_2.b layout the stub wrote: a size of -1 gives null, and any
                    // other size gives a new list of that many typed elements.
                    return value.createTypedArrayList(Rect.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public Bitmap O(int pageNum, int pageWidth, int pageHeight, int left, int top, int right, int bottom) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    parcel.writeInt(pageWidth);
                    parcel.writeInt(pageHeight);
                    parcel.writeInt(left);
                    parcel.writeInt(top);
                    parcel.writeInt(right);
                    parcel.writeInt(bottom);
                    // The seven ints were written in the same order case 5 reads them, so pageNum
                    // ends up as O's first parameter on the server.
                    g.transact(5, parcel, value, 0);
                    value.readException();
                    return value.readTypedObject(Bitmap.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<PdfPageImageContent> T(int pageNum) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    g.transact(11, parcel, value, 0);
                    value.readException();
                    return value.createTypedArrayList(PdfPageImageContent.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int U(ParcelFileDescriptor descriptor, String password) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    // A null descriptor is written as an absent marker, and case 1 reads it back
                    // as null.
                    parcel.writeTypedObject(descriptor, 0);
                    parcel.writeString(password);
                    g.transact(1, parcel, value, 0);
                    value.readException();
                    return value.readInt();
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<FormWidgetInfo> W(int pageNum, int[] arr) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    // writeIntArray sends the length and then each element, or -1 for a null
                    // array, and case 17 reads it with createIntArray.
                    parcel.writeIntArray(arr);
                    g.transact(17, parcel, value, 0);
                    value.readException();
                    return value.createTypedArrayList(FormWidgetInfo.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // Returns the remote binder, not this proxy, so handing it to another process
                // refers to the same remote object.
                return g;
            }

            @Override
            public void b0() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    // No arguments follow the token, and the reply holds only the exception
                    // header.
                    g.transact(15, parcel, value, 0);
                    value.readException();
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int c() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    g.transact(13, parcel, value, 0);
                    value.readException();
                    return value.readInt();
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<FormWidgetInfo> c0(int pageNum) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    g.transact(16, parcel, value, 0);
                    value.readException();
                    return value.createTypedArrayList(FormWidgetInfo.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void e(int pageNum) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    g.transact(14, parcel, value, 0);
                    value.readException();
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<PageMatchBounds> f(final int pageNum, final String pattern) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    parcel.writeString(pattern);
                    g.transact(7, parcel, value, 0);
                    value.readException();
                    return value.createTypedArrayList(PageMatchBounds.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<PdfPageLinkContent> f0(int pageNum) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    g.transact(9, parcel, value, 0);
                    value.readException();
                    return value.createTypedArrayList(PdfPageLinkContent.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public boolean h() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    g.transact(12, parcel, value, 0);
                    value.readException();
                    // readBoolean reads the value that case 12 wrote with writeBoolean.
                    return value.readBoolean();
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public int i() throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    g.transact(2, parcel, value, 0);
                    value.readException();
                    return value.readInt();
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<PdfPageTextContent> k(final int pageNumber) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();
                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNumber);
                    g.transact(6, parcel, value, 0);
                    value.readException();
                    return value.createTypedArrayList(PdfPageTextContent.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public pdfpage.PdfPageInfo n(int pageNum) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    g.transact(3, parcel, value, 0);
                    value.readException();
                    return value.readTypedObject(pdfpage.PdfPageInfo.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<PdfPageGotoLinkContent> p(int pageNum) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    g.transact(10, parcel, value, 0);
                    value.readException();
                    return value.createTypedArrayList(PdfPageGotoLinkContent.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public PageSelection t(int pageNum, SelectionBoundary start, SelectionBoundary edit) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    parcel.writeTypedObject(start, 0);
                    // start is written before edit, the order in which case 8 reads them.
                    parcel.writeTypedObject(edit, 0);
                    g.transact(8, parcel, value, 0);
                    value.readException();
                    return value.readTypedObject(PageSelection.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public void l(ParcelFileDescriptor descriptor, boolean flag) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeTypedObject(descriptor, 0);
                    parcel.writeBoolean(flag);
                    g.transact(19, parcel, value, 0);
                    value.readException();
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public PdfDocumentInfo m0(ParcelFileDescriptor descriptor) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeTypedObject(descriptor, 0);
                    g.transact(20, parcel, value, 0);
                    value.readException();
                    return value.readTypedObject(PdfDocumentInfo.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public List<PageItem> m(int pageNum) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    g.transact(21, parcel, value, 0);
                    value.readException();
                    return value.createTypedArrayList(PageItem.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public PdfDocumentInfo I(List<AnnotatedEdit> edits) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    // Uses the shared writer, so null lists and the element layout match what
                    // createTypedArrayList reads in case 22.
                    b_2.b(parcel, edits, 0);
                    g.transact(22, parcel, value, 0);
                    value.readException();
                    return value.readTypedObject(PdfDocumentInfo.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public PdfSelectionRects L(List<AnnotatedEdit> edits) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    b_2.b(parcel, edits, 0);
                    g.transact(23, parcel, value, 0);
                    value.readException();
                    return value.readTypedObject(PdfSelectionRects.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public PdfSelectionText Y(List<AnnotatedEdit> edits) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    b_2.b(parcel, edits, 0);
                    g.transact(24, parcel, value, 0);
                    value.readException();
                    return value.readTypedObject(PdfSelectionText.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public PdfSelectionText y(List<PdfSelectionClip> clips) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    // Case 25 reads these elements with PdfSelectionClip.CREATOR, so the list
                    // element type must stay PdfSelectionClip on both sides.
                    b_2.b(parcel, clips, 0);
                    g.transact(25, parcel, value, 0);
                    value.readException();
                    return value.readTypedObject(PdfSelectionText.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public PdfPageText J(int pageNum) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    g.transact(26, parcel, value, 0);
                    value.readException();
                    return value.readTypedObject(PdfPageText.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }

            @Override
            public PdfPageText e0(int pageNum, int bounds) throws RemoteException {
                Parcel parcel = Parcel.obtain();
                Parcel value = Parcel.obtain();

                try {
                    parcel.writeInterfaceToken(PdfDocumentRemote.b);
                    parcel.writeInt(pageNum);
                    // pageNum is written before bounds, matching the two readInt calls in case 27.
                    parcel.writeInt(bounds);
                    g.transact(27, parcel, value, 0);
                    value.readException();
                    return value.readTypedObject(PdfPageText.CREATOR);
                } finally {
                    value.recycle();
                    parcel.recycle();
                }
            }
        }
    }
}
